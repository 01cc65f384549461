/*
 * Booking status: whether booking is allowed, a shift count, deadline text.
 */
package com.obtador.delivery.network.statistics.model

data class ShiftBookingRemoteModel(
    val canBook: Boolean,
    val shiftCount: Int,
    val deadlineText: String
)
