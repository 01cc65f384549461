package com.obtador.delivery.network.billing.model

/**
 * Represents a shift in a [BillingPeriodRemoteModel].
 *
 * @param theoreticalStartsAt Theoretical begin.
 * @param theoreticalEndsAt Theoretical end.
 * @param startsAt Effective begin.
 * @param endsAt Effective end.
 * @param ordersCount Number of orders.
 * @param totalDistance Distance travelled.
 * @param globalRemuneration Global remuneration amount.
 * @param absence Absence flag.
 */
data class BillingShiftRemoteModel(
    val theoreticalStartsAt: String,
    val theoreticalEndsAt: String,
    val startsAt: String?,
    val endsAt: String?,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val absence: Boolean?
)
