/*
 * Previous, current and upcoming shifts, any of which may be null, plus a required preStartTime.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model

data class GetDutyStatusDataModel(
    val previousShift: ShiftDataModel?,
    val currentShift: ShiftDataModel?,
    val upcomingShift: ShiftDataModel?,
    val preStartTime: Long
)
