/*
 * Intents the help view model accepts: start or stop fetching status, and call delivery standard.
 */
package com.obtador.delivery.features.help.home.core.presentation

import com.obtador.delivery.features.common.presentation.Action

sealed class HelpAction : Action {
    object GetStatus : HelpAction()
    object StopGetStatus : HelpAction()
    object CallDeliveryStandard : HelpAction()
}
