/*
 * Holds tour details ready for display; the counts are strings, and the bag percentage is kept as
 * both a number and text.
 */
package com.obtador.delivery.features.driver.waitingtour.core.presentation.model

data class DriverWaitingTourDetailsState(
    val isExpressVisible: Boolean = false,
    val addressesCount: String = "",
    val ordersCount: String = "",
    val preparedBagsPercent: Int = 0,
    val preparedBagsPercentText: String = "",
)
