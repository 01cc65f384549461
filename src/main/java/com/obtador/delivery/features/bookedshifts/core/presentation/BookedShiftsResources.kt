/*
 * Groups the booked shifts icon ids, date and hour format patterns, fixed texts and formatters for
 * shift counts and hour ranges behind one interface.
 */
package com.obtador.delivery.features.bookedshifts.core.presentation

interface BookedShiftsResources {
    val expandIcon: Int

    val collapseIcon: Int

    val fullDateFormat: String

    val hourFormat: String

    val noBookedShift: String

    val getBookedShiftsError: String

    val noShiftHeader: String

    val noShift: String

    fun formattedShiftsCountHeader(count: Int): String

    fun formattedShiftsCount(count: Int): String

    /**
     * Both times arrive as already formatted strings.
     */
    fun formattedHoursRange(startsAt: String, endsAt: String): String
}
