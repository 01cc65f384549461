/*
 * Holds whether shifts can be booked, a shift count and a deadline text.
 */
package com.obtador.delivery.network.retrofit.statistics.model

data class ShiftBookingJsonModel(
    val canBook: Boolean,
    val shiftCount: Int,
    val deadlineText: String
)
