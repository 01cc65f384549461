/*
 * Holds the whole waiting-tour screen state as immutable flags and texts, grouped by screen area:
 * tour view, tour details, finish-duty button, end date of duty, force off-duty, map and error.
 */
package com.obtador.delivery.features.driver.waitingtour.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

/**
 * The defaults describe a fresh screen: only the default tour view is visible, and error is empty.
 */
data class DriverWaitingTourState(
    val isTourAssigned: Boolean = false,

    val isTourDefaultVisible: Boolean = true,

    val isTourDetailsVisible: Boolean = false,
    val tourDetailsState: DriverWaitingTourDetailsState = DriverWaitingTourDetailsState(),

    val isFinishDutyVisible: Boolean = false,
    val isFinishDutyLoading: Boolean = false,
    val isFinishDutyEnabled: Boolean = false,
    val isFinishDutyValidated: Boolean = false,

    val isEndDateOfDutyVisible: Boolean = false,
    val endDateOfDutyText: String = "",

    val isForceOffDutyLoading: Boolean = false,

    val isMapVisible: Boolean = false,
    val hubLocationState: HubLocationState = HubLocationState(),

    val error: String = "",
) : State
