/*
 * Screen state for the help home: visibility of five entry points, an error text and a loading
 * flag. The defaults hide every entry point and leave loading off.
 */
package com.obtador.delivery.features.help.home.core.presentation

import com.obtador.delivery.features.common.presentation.State

data class HelpState(
    val isCallVisible: Boolean     = false,
    val isChatVisible: Boolean     = false,
    val isContactVisible: Boolean  = false,
    val isFaqVisible: Boolean      = false,
    val isHubsVisible: Boolean     = false,
    val error: String = "",
    val isLoading: Boolean = false
) : State
