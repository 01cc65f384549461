/*
 * Pairs one calendar date with the list of booked shifts for it.
 */
package com.obtador.delivery.features.bookedshifts.core.interactor.model

import java.time.LocalDate

data class BookedShiftDayModel(
        val day: LocalDate,
        val shifts: List<BookedShiftModel>
)
