/*
 * Immutable shift-booking state: a booking flag, a shift count and display text.
 */
package com.obtador.delivery.features.statistics.core.repository.model

data class ShiftBookingDataModel(
    val canBook: Boolean,
    val shiftCount: Int,
    val deadlineText: String
)
