/*
 * One billing period with its totals and its shift list. Each total may be null, while year,
 * period, the from and to bounds, and shifts are required.
 */
package com.obtador.delivery.network.billing.model

data class BillingPeriodDetailsRemoteModel(
    val year: Int,
    val period: Int,
    val shiftsCount: Int?,
    val workedHours: Int?,
    val workedMinutes: Int?,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val from: String,
    val to: String,
    val shifts: List<BillingShiftRemoteModel>
)
