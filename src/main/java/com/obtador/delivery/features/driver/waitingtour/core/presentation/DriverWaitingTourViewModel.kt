/*
 * Ties the waiting-tour screen to the shared BaseViewModel, with DriverWaitingTourState as its
 * state type and DriverWaitingTourAction as its action type.
 */
package com.obtador.delivery.features.driver.waitingtour.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.DriverWaitingTourAction
import com.obtador.delivery.features.driver.waitingtour.core.presentation.model.DriverWaitingTourState

/**
 * Abstract, so a subclass supplies the behaviour; the initial state passes straight to
 * BaseViewModel.
 */
abstract class DriverWaitingTourViewModel(
    initialState: DriverWaitingTourState,
) : BaseViewModel<DriverWaitingTourState, DriverWaitingTourAction>(initialState)
