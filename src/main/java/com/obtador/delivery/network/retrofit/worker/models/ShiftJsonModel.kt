/*
 * Describes a worker's shift at a hub, with times kept as strings and nullable shift flags and
 * address.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class ShiftJsonModel(
    val id: Int,
    val endsAt: String,
    val startsAt: String,
    val hubId: Int,
    val workerId: Int,
    val isShifted: Boolean?,
    val isShiftable: Boolean?,
    val address: AddressJsonModel?
)
