/*
 * Holds one day's label string with the shifts booked on it.
 */
package com.obtador.delivery.network.shifts.model

data class BookedShiftDayRemoteModel(
    val day: String,
    val shifts: List<BookedShiftRemoteModel>
)
