/*
 * Groups the previous, current and upcoming shift models, and any of the three may be null.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class DutyStatusJsonModel(
    val previousShift: ShiftJsonModel?,
    val currentShift: ShiftJsonModel?,
    val upcomingShift: ShiftJsonModel?
)
