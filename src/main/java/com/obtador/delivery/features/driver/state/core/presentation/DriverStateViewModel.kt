/*
 * Abstract view model typed by the driver state view state and actions, built from an initial
 * state.
 */
package com.obtador.delivery.features.driver.state.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel

abstract class DriverStateViewModel(initialState: DriverStateViewState) : BaseViewModel<DriverStateViewState, DriverStateViewAction>(initialState)
