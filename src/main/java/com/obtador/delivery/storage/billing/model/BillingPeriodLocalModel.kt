/*
 * Immutable record of one billing period. Its statistics may be null, but the from and to strings
 * are required.
 */
package com.obtador.delivery.storage.billing.model

data class BillingPeriodLocalModel(
    val periodPosition: Int,
    val year: Int,
    val period: Int,
    val shiftsCount: Int?,
    val workedHours: Int?,
    val workedMinutes: Int?,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val from: String,
    val to: String
)
