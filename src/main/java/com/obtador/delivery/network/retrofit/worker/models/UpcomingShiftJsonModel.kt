/*
 * Shift and address are both nullable, so either may be missing independently.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class UpcomingShiftJsonModel(
    val shift: ShiftJsonModel?,
    val address: AddressJsonModel?
)
