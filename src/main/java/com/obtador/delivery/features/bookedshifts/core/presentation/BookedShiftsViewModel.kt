/*
 * Binds the base view model to the booked shifts state and action types. Being abstract, it needs
 * a subclass that passes in the starting state.
 */
package com.obtador.delivery.features.bookedshifts.core.presentation

import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftsAction
import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftsState
import com.obtador.delivery.features.common.presentation.BaseViewModel

abstract class BookedShiftsViewModel(initialState: BookedShiftsState) :
    BaseViewModel<BookedShiftsState, BookedShiftsAction>(initialState)
