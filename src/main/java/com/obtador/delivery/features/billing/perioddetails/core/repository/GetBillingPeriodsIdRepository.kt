package com.obtador.delivery.features.billing.perioddetails.core.repository

import com.obtador.delivery.features.billing.perioddetails.core.repository.model.BillingPeriodIdDataModel
import io.reactivex.Single

/**
 * This repository gives access to the billing periods references.
 */
interface GetBillingPeriodsIdRepository {
    /**
     * @return [Single] of [List]<[BillingPeriodIdDataModel]> the billing periods references
     */
    fun getPeriodsId(): Single<List<BillingPeriodIdDataModel>>
}
