/*
 * Abstract base that binds touring state and actions to BaseViewModel, with each subclass passing
 * in the starting state rather than relying on a default.
 */
package com.obtador.delivery.features.driver.touring.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringAction
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

internal abstract class DriverTouringViewModel(initialState: DriverTouringState) :
    BaseViewModel<DriverTouringState, DriverTouringAction>(initialState)
