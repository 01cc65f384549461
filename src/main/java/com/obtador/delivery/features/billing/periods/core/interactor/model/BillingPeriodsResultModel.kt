/*
 * Outcome of loading billing periods: Success may lack a current period but always has a
 * past-periods list, and Failure may carry a message.
 */
package com.obtador.delivery.features.billing.periods.core.interactor.model

internal sealed class BillingPeriodsResultModel {

    data class Success(
        val currentPeriod: BillingPeriodModel?,
        val pastPeriods: List<BillingPeriodModel>
    ) : BillingPeriodsResultModel()

    data class Failure(val message: String? = null) : BillingPeriodsResultModel()
}
