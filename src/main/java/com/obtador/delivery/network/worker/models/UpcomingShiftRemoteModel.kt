/*
 * Holds an upcoming shift and its address; either may be null.
 */
package com.obtador.delivery.network.worker.models

data class UpcomingShiftRemoteModel(
    val shift: ShiftRemoteModel?,
    val address: AddressRemoteModel?
)
