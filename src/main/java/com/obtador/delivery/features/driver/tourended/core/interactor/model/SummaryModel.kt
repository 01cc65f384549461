/*
 * Counts of delivered addresses and of delivered and failed orders, plus a meal-voucher amount to
 * return.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor.model

data class SummaryModel(
    val addressesDelivered: Int,
    val ordersDelivered: Int,
    val ordersFailed: Int,
    val mealVouchersToReturn: Double
)
