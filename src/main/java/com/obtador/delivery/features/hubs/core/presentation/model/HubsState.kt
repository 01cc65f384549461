/*
 * Whole hubs screen state: a loading flag, the hub rows and an error text that defaults to empty.
 */
package com.obtador.delivery.features.hubs.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class HubsState(
    val isLoadingVisible: Boolean = false,
    val hubsState: List<HubState> = emptyList(),
    val error : String = ""
) : State
