/*
 * Abstract view model type that ties the switch-on-duty state to its action and starts from the
 * default state.
 */
package com.obtador.delivery.driver.switchonduty.core

import com.obtador.delivery.features.common.presentation.BaseViewModel

abstract class DriverSwitchOnDutyViewModel : BaseViewModel<DriverSwitchOnDutyState, DriverSwitchOnDutyAction>(DriverSwitchOnDutyState())
