/*
 * One booked shift: its id, start and end strings, and depot.
 */
package com.obtador.delivery.network.retrofit.shifts.model

data class BookedShiftJsonModel(
    val id: Int,
    val startsAt: String,
    val endsAt: String,
    val depot: BookedShiftHubJsonModel
)
