/*
 * Holds the expansion flags for one day: whether it can expand and whether it is expanded.
 */
package com.obtador.delivery.features.bookedshifts.core.interactor.model

data class SelectDayModel(
        val isExpandable: Boolean,
        val isExpanded: Boolean
)
