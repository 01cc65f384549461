package com.obtador.delivery.features.driver.tourended.core.repository.model

/**
 * Contains the stats of the tour to display.
 */
internal data class SummaryDataModel(
        val addressesDelivered: Int,
        val ordersDelivered: Int,
        val ordersFailed: Int,
        val mealVouchersToReturnInCents: Int
)
