/*
 * Builds log lines for the driver-state feature from localized string templates. Each method reads
 * its template from Android resources and fills the placeholders with String.format. For example,
 * gettingStateSuccessfully fills in the state text and then the delay.
 */
package com.obtador.delivery.features.driver.state.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.state.R
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateLogResources

class DriverStateLogResourcesImpl(private val resources: Resources) : DriverStateLogResources {
    /**
     * The template is looked up again on every call, so the text always comes from the current
     * Resources object.
     */
    override fun badConnectivityMonitorUnregistering(message: String) =
            resources.getString(R.string.driver_state_text_log_bad_connectivity_unregistering)
                    .format(message)

    override fun gettingStateSuccessfully(state: String, delayInMillis: Long) =
            resources.getString(R.string.driver_state_log_getting_state_success)
                    .format(state, delayInMillis)

    override fun gettingStateFailure(error: String) =
            resources.getString(R.string.driver_state_log_getting_state_failure)
                    .format(error)

    override fun checkingConnectivityChanges(status: String) =
            resources.getString(R.string.driver_state_log_checking_connectivity_changes)
                    .format(status)
}
