/*
 * Pairs one calendar date with its list of shifts, which may be empty.
 */
package com.obtador.delivery.features.bookedshifts.core.repository.model

import java.time.LocalDate

data class BookedShiftDayDataModel(
        val day: LocalDate,
        val shifts: List<BookedShiftDataModel>
)
