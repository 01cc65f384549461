package com.obtador.delivery.features.billing.perioddetails.core.interactor.model

/**
 * Result of a period id lookup, either a year and period pair or a Failure whose message may be
 * null.
 */
sealed class BillingPeriodIdResultModel {

    data class Success(val year: Int, val period: Int): BillingPeriodIdResultModel()

    data class Failure(val message: String? = null): BillingPeriodIdResultModel()

}
