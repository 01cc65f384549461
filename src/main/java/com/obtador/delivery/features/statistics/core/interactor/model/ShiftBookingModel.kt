/*
 * Immutable shift-booking data nested in StatisticsModel: two flags, a shift count and deadline
 * text.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

data class ShiftBookingModel(
    val hasBookableShifts: Boolean,
    val canBook: Boolean,
    val shiftCount: Int,
    val deadlineText: String,
)
