package com.obtador.delivery.features.billing.perioddetails.core.repository

import com.obtador.delivery.features.billing.perioddetails.core.repository.model.BillingPeriodDetailsDataModel
import io.reactivex.Observable

/**
 * This repository gives access to the details of a specific billing period.
 */
interface GetBillingPeriodRepository {
    /**
     * @param year relative year
     * @param period relative period
     * @return [Observable] of [BillingPeriodDetailsDataModel] the details for the period
     */
    fun getPeriod(year: Int, period: Int): Observable<BillingPeriodDetailsDataModel>
}
