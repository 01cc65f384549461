/*
 * Builds log message strings for state fetch outcomes and connectivity monitoring events from the
 * values passed in.
 */
package com.obtador.delivery.features.driver.state.core.presentation

interface DriverStateLogResources {

    fun gettingStateSuccessfully(state: String, delayInMillis: Long): String

    fun gettingStateFailure(error: String): String

    fun checkingConnectivityChanges(status: String): String

    fun badConnectivityMonitorUnregistering(message: String): String
}
