/*
 * Holds one immutable snapshot of what the upcoming-shift screen shows; every field has a default,
 * so DriverUpcomingShiftState() is a screen with everything hidden and idle.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class DriverUpcomingShiftState(

    val isMapVisible: Boolean = false,
    val hubLocation: LocationState = LocationState(),
    val isCountDownFinished: Boolean = false,
    val isCountdownCardVisible: Boolean = false,
    val isCountdownBackgroundColorId: Int = 0,
    val isCountdownLabelVisible: Boolean = false,
    val countdownFormattedHours: String = "",
    val isCountdownHoursValueVisible: Boolean = false,
    val isCountdownHoursLabelVisible: Boolean = false,
    val countdownFormattedMinutes: String = "",
    val countdownFormattedSeconds: String = "",
    val isSwitchOnDutyLoading: Boolean = false,
    val isSwitchOnDutyEnabled: Boolean = false,
    val isSwitchOnDutyVisible: Boolean = false,
    val isSwitchOnDutyAnimated: Boolean = false,
    val isSwitchOnDutyInfoVisible: Boolean = false,
    val switchOnDutyInfo: String = "",
    val isLoading: Boolean = false,
    val error: String = ""
) : State
