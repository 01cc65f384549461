/*
 * One booked shift: numeric id, start and end strings, hub name.
 */
package com.obtador.delivery.network.shifts.model

data class BookedShiftRemoteModel(
    val id: Int,
    val startsAt: String,
    val endsAt: String,
    val hubName: String
)
