/*
 * A summary of one billing period, with the same fields as the details model except the shift
 * list. Its totals may be null.
 */
package com.obtador.delivery.network.billing.model

data class BillingPeriodRemoteModel(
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
