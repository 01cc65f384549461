/*
 * Immutable screen state for switching on duty; the defaults are off duty, not loading, switch
 * disabled, with an empty error text.
 */
package com.obtador.delivery.driver.switchonduty.core

import com.obtador.delivery.features.common.presentation.State

data class DriverSwitchOnDutyState(
    val isOnDuty: Boolean = false,
    val isSwitchOnDutyLoading: Boolean = false,
    val isSwitchOnDutyEnabled: Boolean = false,
    val error: String = ""
) : State
