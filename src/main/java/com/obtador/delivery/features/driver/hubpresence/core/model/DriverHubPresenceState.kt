/*
 * Holds an immutable snapshot of flags and texts for the hub presence screen. Because it is a data
 * class, changes are made through copy with named fields.
 */
package com.obtador.delivery.features.driver.hubpresence.core.model

import com.obtador.delivery.features.common.presentation.State

/**
 * Every flag starts false and every text starts empty, except isLocateAtHubAnimated, which starts
 * true. hasHubLocation is a separate flag and is not derived from hubLocation.
 */
data class DriverHubPresenceState(
    val isLocateAtHubEnabled: Boolean = false,
    val isLocateAtHubLoading: Boolean = false,
    val isLocateAtHubAnimated: Boolean = true,

    val isFinishDutyVisible: Boolean = false,
    val isFinishDutyLoading: Boolean = false,
    val isFinishDutyEnabled: Boolean = false,
    val isFinishDutyValidated: Boolean = false,

    val isEndDateOfDutyVisible: Boolean = false,
    val isForceOffDutyLoading: Boolean = false,
    val endDateOfDutyText: String = "",

    val isLoading: Boolean = false,
    val isMapVisible: Boolean = false,
    val hasHubLocation: Boolean = false,
    val hubLocation: LocationState = LocationState(),
    val error: String = ""
) : State
