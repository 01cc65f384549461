/*
 * Abstract view model for the hub-presence feature that ties BaseViewModel to this feature's state
 * and action types, starting from the given initial state.
 */
package com.obtador.delivery.features.driver.hubpresence.core

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceAction
import com.obtador.delivery.features.driver.hubpresence.core.model.DriverHubPresenceState

abstract class DriverHubPresenceViewModel(
  initialState: DriverHubPresenceState
) : BaseViewModel<DriverHubPresenceState, DriverHubPresenceAction>(initialState = initialState)
