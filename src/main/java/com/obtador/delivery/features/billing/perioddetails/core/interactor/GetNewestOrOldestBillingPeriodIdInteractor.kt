package com.obtador.delivery.features.billing.perioddetails.core.interactor

import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingPeriodIdResultModel
import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.GetNewestOrOldestBillingPeriodIdOperator
import io.reactivex.Single

/**
 * Starting from a given year and period, finds the id of a billing period picked by the operator.
 * It emits a single Success with year and period, or a Failure.
 */
interface GetNewestOrOldestBillingPeriodIdInteractor {

    operator fun invoke(
        year: Int,
        period: Int,
        operator: GetNewestOrOldestBillingPeriodIdOperator
    ): Single<BillingPeriodIdResultModel>
}
