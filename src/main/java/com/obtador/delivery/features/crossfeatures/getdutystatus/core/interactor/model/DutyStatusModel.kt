package com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model

import java.time.LocalDateTime

/**
 * shiftEndedAt is the end of the shift on duty, in the clock's zone; hasUpcomingShift is true once
 * that shift has ended and the next one starts within preStartTimeInMillis.
 */
data class DutyStatusModel(
    val isShiftEnded: Boolean,
    val shiftEndedAt: LocalDateTime?,
    val hasLocation: Boolean,
    val hubLocation: LocationModel?,
    val hasUpcomingShift: Boolean,
    val preStartTimeInMillis: Long
)
