/*
 * Previous, current and upcoming shifts, any of which may be null.
 */
package com.obtador.delivery.network.worker.models

data class DutyStatusRemoteModel (
        val previousShift: ShiftRemoteModel?,
        val currentShift: ShiftRemoteModel?,
        val upcomingShift: ShiftRemoteModel?)
