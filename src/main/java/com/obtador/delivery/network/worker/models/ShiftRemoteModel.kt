/*
 * Describes a shift by its ids and start and end times as strings; the shifted flags and address
 * may be null.
 */
package com.obtador.delivery.network.worker.models

data class ShiftRemoteModel(
    val id: Int,
    val endsAt: String,
    val startsAt: String,
    val hubId: Int,
    val workerId: Int,
    val isShifted: Boolean?,
    val isShiftable: Boolean?,
    val address: AddressRemoteModel?,
)
