/*
 * Abstract base for the hubs view model, binding BaseViewModel to HubsState and HubsAction; the
 * subclass must supply the starting state, which is passed straight to BaseViewModel.
 */
package com.obtador.delivery.features.hubs.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.hubs.core.presentation.model.HubsAction
import com.obtador.delivery.features.hubs.core.presentation.model.HubsState

abstract class HubsViewModel(
    private val initialState: HubsState
) : BaseViewModel<HubsState, HubsAction>(initialState)
