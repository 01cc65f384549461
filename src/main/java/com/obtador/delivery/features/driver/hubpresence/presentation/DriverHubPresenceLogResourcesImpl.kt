/*
 * Turns driver hub presence events into readable log lines by reading Android string resources and
 * filling in their arguments with String.format. Success messages are plain strings, while failure
 * and progress messages take a repetition count, error text or coordinates.
 */
package com.obtador.delivery.features.driver.hubpresence.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.hubpresence.R
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceLogResources

/**
 * Each property getter and function reads the resource again on every call, so the text follows
 * the current Resources configuration and nothing is cached.
 */
class DriverHubPresenceLogResourcesImpl(private val resources: Resources) : DriverHubPresenceLogResources {

    override val locatingAtHubSuccessfully: String
        get() = resources.getString(R.string.driverhubpresence_log_locate_at_hub_success)

    /**
     * String.format writes a null message as the text null instead of failing, and the same holds
     * for the other nullable arguments.
     */
    override fun locatingAtHubFailure(message: String?) =
        String.format(resources.getString(R.string.driverhubpresence_log_locate_at_hub_failure), message)

    override fun gettingDutyStatusSuccessfullyAtRepetition(repetition: Int) =
        String.format(resources.getString(R.string.driverhubpresence_log_getting_duty_status_success), repetition)

    override fun gettingDutyStatusFailure(repetition: Int, error: String) =
        String.format(resources.getString(R.string.driverhubpresence_log_getting_duty_status_failure), repetition, error)

    override val switchingOffDutySuccessfully: String
        get() = resources.getString(R.string.driverhubpresence_log_switching_off_duty_success)

    override fun switchingOffDutyFailure(message: String?) =
        String.format(resources.getString(R.string.driverhubpresence_log_switching_off_duty_failure), message)

    override val forcingOffDutySuccessfully: String
        get() = resources.getString(R.string.driverhubpresence_log_forcing_off_duty_success)

    override fun forcingOffDutyFailure(message: String) =
        String.format(resources.getString(R.string.driverhubpresence_log_forcing_off_duty_failure), message)

    /**
     * Coordinates are turned into strings with Double.toString first, so 52.5 stays 52.5 with a
     * dot whatever the locale, and the resource receives them as text.
     */
    override fun routingNavigationSuccessfully(latitude: Double, longitude: Double) =
        String.format(
            resources.getString(R.string.driverhubpresence_log_routing_navigation_success),
            latitude.toString(),
            longitude.toString()
        )

    override fun routingNavigationFailure(error: String?) =
        String.format(resources.getString(R.string.driverhubpresence_log_routing_navigation_failure), error)
}
