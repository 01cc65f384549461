/*
 * Abstract view model that ties this feature's state and actions to BaseViewModel, starting from a
 * default DriverTourEndedState.
 */
package com.obtador.delivery.features.driver.tourended.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel

abstract class DriverTourEndedViewModel : BaseViewModel<DriverTourEndedState, DriverTourEndedAction>(DriverTourEndedState())
