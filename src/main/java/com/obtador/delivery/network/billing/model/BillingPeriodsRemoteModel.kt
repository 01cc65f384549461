package com.obtador.delivery.network.billing.model

/**
 * Response representation for [BillingPeriodRemoteModel] collections.
 *
 * @param count Number of elements.
 * @param periods List of [BillingPeriodRemoteModel] objects.
 */
data class BillingPeriodsRemoteModel(
    val count: Int,
    val periods: List<BillingPeriodRemoteModel>
)
