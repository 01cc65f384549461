/*
 * Holds what the booked shifts screen shows, as one immutable value.
 */
package com.obtador.delivery.features.bookedshifts.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

/**
 * The defaults give a screen with no loader, days or message shown, empty texts, and
 * lastChangedItemIndex at -1.
 */
data class BookedShiftsState(
    val isLoadingVisible: Boolean = false,
    val title: String = "",
    val isDaysVisible: Boolean = false,
    val daysState: List<BookedShiftDayState> = listOf(),
    val lastChangedItemIndex: Int = -1,
    val isMessageVisible: Boolean = false,
    val message: String = "",
    val error: String = ""
) : State
