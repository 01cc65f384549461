/*
 * Holds one listed map provider's id, name and icon, each defaulting to an empty string.
 */
package com.obtador.delivery.features.crossfeatures.navigationappselector.core.presentation.model

data class NavigationAppProviderState(
        val id: String = "",
        val name: String = "",
        val icon: String = ""
)
