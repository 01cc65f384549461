/*
 * Pairs a day string with the booked shifts parsed under it.
 */
package com.obtador.delivery.network.retrofit.shifts.model

data class BookedShiftDayJsonModel(
    val day: String,
    val shifts: List<BookedShiftJsonModel>
)
