/*
 * Base type for this screen's view model, fixing its state and action types and starting from a
 * DriverNotShiftedState built with default values.
 */
package com.obtador.delivery.features.driver.notshifted.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.driver.notshifted.core.presentation.model.DriverNotShiftedAction
import com.obtador.delivery.features.driver.notshifted.core.presentation.model.DriverNotShiftedState

abstract class DriverNotShiftedViewModel :
    BaseViewModel<DriverNotShiftedState, DriverNotShiftedAction>(DriverNotShiftedState())
