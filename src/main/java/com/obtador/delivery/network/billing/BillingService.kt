package com.obtador.delivery.network.billing

import com.obtador.delivery.network.billing.model.BillingPeriodDetailsRemoteModel
import com.obtador.delivery.network.billing.model.BillingPeriodsRemoteModel
import io.reactivex.Single

/**
 * Both calls emit a kotlin Result, so callers must check success on every emission.
 */
interface BillingService {

    /**
     * Get billing periods
     *
     * @return [Result]
     */
    fun getPeriods(): Single<Result<BillingPeriodsRemoteModel>>

    /**
     * Get period details
     *
     * @param year The year
     * @param period The period
     * @return [Result]
     */
    fun getPeriod(
        year: Int,
        period: Int
    ): Single<Result<BillingPeriodDetailsRemoteModel>>
}
