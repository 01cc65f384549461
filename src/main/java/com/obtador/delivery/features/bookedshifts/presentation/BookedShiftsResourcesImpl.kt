/*
 * Supplies the booked-shifts screen with localized text, format patterns and icon ids. Every
 * string is read from Android resources again on each call, so nothing is cached.
 */
package com.obtador.delivery.features.bookedshifts.presentation

import android.content.res.Resources
import com.obtador.delivery.features.bookedshifts.core.presentation.BookedShiftsResources
import com.obtador.delivery.features.shifts.R

class BookedShiftsResourcesImpl(
    private val resources: Resources
) : BookedShiftsResources {

    /**
     * getQuantityString picks the plural form for count, and String.format then fills that count
     * into the chosen pattern, so a count of 1 and a count of 5 can produce differently worded
     * texts.
     */
    override fun formattedShiftsCount(count: Int): String = String.format(
        resources.getQuantityString(R.plurals.booked_shifts_count, count),
        count
    )

    override fun formattedHoursRange(startsAt: String, endsAt: String): String = String.format(
        resources.getString(R.string.booked_shifts_range_hours),
        startsAt,
        endsAt
    )

    /**
     * Returned as a raw pattern for callers to build their own date formatters; nothing is
     * formatted here.
     */
    override val hourFormat: String get() = resources.getString(
        R.string.booked_shifts_hours_format
    )

    override val fullDateFormat: String get() = resources.getString(
        R.string.booked_shifts_full_date_format
    )

    override fun formattedShiftsCountHeader(count: Int): String = String.format(
        resources.getQuantityString(R.plurals.booked_shifts_count_header, count),
        count
    )

    /**
     * These are drawable resource ids, not loaded images; the view holder passes them to
     * setImageResource.
     */
    override val collapseIcon: Int get() = R.drawable.ic_navigation_chevron_up

    override val expandIcon: Int get() = R.drawable.ic_navigation_chevron_down

    override val getBookedShiftsError: String get() = resources.getString(
        R.string.booked_shifts_get_booked_shifts_error
    )

    override val noShift: String get() = resources.getString(
        R.string.booked_shifts_no_shift
    )

    override val noShiftHeader: String get() = resources.getString(
        R.string.booked_shifts_no_shift_header
    )

    override val noBookedShift: String get() = resources.getString(
        R.string.booked_shifts_no_booked_shift
    )
}
