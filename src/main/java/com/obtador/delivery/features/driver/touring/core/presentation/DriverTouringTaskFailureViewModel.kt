/*
 * Abstract base that fixes the failure screen's state and action types and starts every instance
 * from a default DriverTouringTaskFailureState, leaving the behaviour to subclasses.
 */
package com.obtador.delivery.features.driver.touring.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringTaskFailureAction
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringTaskFailureState

internal abstract class DriverTouringTaskFailureViewModel :
    BaseViewModel<DriverTouringTaskFailureState, DriverTouringTaskFailureAction>(
        DriverTouringTaskFailureState()
    )
