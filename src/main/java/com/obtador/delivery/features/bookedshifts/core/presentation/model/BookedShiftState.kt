/*
 * Title and description text for one booked shift, both empty by default.
 */
package com.obtador.delivery.features.bookedshifts.core.presentation.model

data class BookedShiftState(
    val title: String = "",
    val description: String = ""
)
