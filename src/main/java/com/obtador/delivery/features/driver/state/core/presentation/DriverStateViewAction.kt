/*
 * Actions the driver state view model accepts: starting, restarting with an optional retry flag,
 * and registering or unregistering connectivity checks.
 */
package com.obtador.delivery.features.driver.state.core.presentation

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverStateViewAction : Action {
    object Start : DriverStateViewAction()
    data class Restart(val isRetry: Boolean = false) : DriverStateViewAction()
    object RegisterConnectivityChecking : DriverStateViewAction()
    object UnregisterConnectivityChecking : DriverStateViewAction()
}
