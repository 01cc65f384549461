/*
 * Holds the selector's screen state: the providers to list and an error message, both empty by
 * default.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class NavigationAppSelectorState(
        val navigationAppProvidersState: List<NavigationAppProviderState> = listOf(),
        val error: String = ""
) : State
