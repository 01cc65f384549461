/*
 * Defines the only action a view can send here: switch on duty at a given hub.
 */
package com.obtador.delivery.driver.switchonduty.core

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverSwitchOnDutyAction : Action {
    data class SwitchOnDuty(val hubId: Int) : DriverSwitchOnDutyAction()
}
