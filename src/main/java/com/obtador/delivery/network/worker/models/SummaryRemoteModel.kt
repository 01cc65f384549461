/*
 * Counts delivered addresses, delivered and failed orders, and meal vouchers to return, measured
 * in cents.
 */
package com.obtador.delivery.network.worker.models

data class SummaryRemoteModel(
    val addressesDelivered: Int,
    val ordersDelivered: Int,
    val ordersFailed: Int,
    val mealVouchersToReturnInCents: Int
)
