/*
 * Lists the year and period pair of each stored billing period, reading storage alone with no
 * network call. Any storage error is rethrown as GetPeriodsIdException with the original as its
 * cause.
 */
package com.obtador.delivery.features.billing.perioddetails.repository

import com.obtador.delivery.features.billing.perioddetails.core.repository.GetBillingPeriodsIdRepository
import com.obtador.delivery.features.billing.perioddetails.core.repository.GetPeriodsIdException
import com.obtador.delivery.features.billing.perioddetails.core.repository.model.BillingPeriodIdDataModel
import com.obtador.delivery.storage.billing.BillingStorage
import com.obtador.delivery.storage.billing.model.BillingPeriodLocalModel
import io.reactivex.Single

internal class GetBillingPeriodsIdRepositoryImpl(
    private val storage: BillingStorage
): GetBillingPeriodsIdRepository {

    /**
     * The error mapping comes after the map, so a failure while mapping is wrapped too. An empty
     * storage list yields an empty list.
     */
    override fun getPeriodsId(): Single<List<BillingPeriodIdDataModel>> =
        storage.getPeriods()
            .map { billings -> billings.map { it.toBillingPeriodIdDataModel() } }
            .onErrorResumeNext { Single.error(GetPeriodsIdException(message = it.message, cause = it)) }

    private fun BillingPeriodLocalModel.toBillingPeriodIdDataModel() =
        BillingPeriodIdDataModel(
            year = year,
            period = period
        )
}
