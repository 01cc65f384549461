/*
 * Counts delivered addresses and orders, failed orders, and meal vouchers to return.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class SummaryJsonModel(
    val addressesDelivered: Int,
    val ordersDelivered: Int,
    val ordersFailed: Int,
    val mealVouchersToReturn: Int
)
