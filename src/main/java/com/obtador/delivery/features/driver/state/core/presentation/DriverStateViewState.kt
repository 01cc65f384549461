/*
 * Holds one immutable snapshot of the driver-state screen's flags and texts, and implements the
 * shared State type.
 */
package com.obtador.delivery.features.driver.state.core.presentation

import com.obtador.delivery.features.common.presentation.State

/**
 * Every property defaults to false or an empty string, so a no-argument instance is the initial
 * state. Updates come from copy(), and equality compares all fields.
 */
data class DriverStateViewState(
    val isConnectivityBannerVisible: Boolean = false,
    val connectivityBannerDescription: String = "",
    val hasLoadedState: Boolean = false,
    val isNotShifted: Boolean = false,
    val isShiftedNotOnDuty: Boolean = false,
    val isOnDutyNotAssignable: Boolean = false,
    val isUpcomingShift: Boolean = false,
    val isBagCollection: Boolean = false,
    val isWaitingForTour: Boolean = false,
    val isTouring: Boolean = false,
    val isTourEnded: Boolean = false,
    val isLoading: Boolean = false,
    val isScreenKeptOn: Boolean = false,
    val isRetryButtonEnabled: Boolean = false,
    val isRetryButtonLoading: Boolean = false,
    val isFirstLoadingStateErrorVisible: Boolean = false,
    val error: String = ""
) : State
