package com.obtador.delivery.features.billing.perioddetails.core.interactor.model

/**
 * Result of a period details lookup, either the loaded period or a Failure whose message may be
 * null.
 */
sealed class BillingPeriodDetailsResultModel {

    data class Success(val period: BillingPeriodDetailsModel) : BillingPeriodDetailsResultModel()

    data class Failure(val message: String? = null) : BillingPeriodDetailsResultModel()

}
