/*
 * Holds one day's display data: its title, description, expand flags, icon id and the shifts
 * listed under it.
 */
package com.obtador.delivery.features.bookedshifts.core.presentation.model

data class BookedShiftDayState(
    val index: Int = -1,
    val title: String = "",
    val description: String = "",
    val isExpandable: Boolean = false,
    val isExpanded: Boolean = false,
    val isExpandIconInvisible: Boolean = false,
    val expandIconResId: Int = -1,
    val shiftsStates: List<BookedShiftState> = listOf()
)
