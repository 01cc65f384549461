package com.obtador.delivery.features.billing.perioddetails.core.interactor

import com.obtador.delivery.features.billing.perioddetails.core.interactor.model.BillingPeriodDetailsResultModel
import io.reactivex.Observable

/**
 * Looks up one billing period by year and period number. It emits Success or Failure results
 * instead of signalling an error.
 */
interface GetBillingPeriodInteractor {

    operator fun invoke(
        year: Int,
        period: Int
    ): Observable<BillingPeriodDetailsResultModel>
}
