/*
 * Describes one shift: the theoretical start and end are required strings, while actual times,
 * counts, distance, remuneration and absence may be null.
 */
package com.obtador.delivery.network.retrofit.billing.model

data class BillingShiftJsonModel(

    val theoreticalStartsAt: String,
    val theoreticalEndsAt: String,
    val startsAt: String?,
    val endsAt: String?,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val absence: Boolean?
)
