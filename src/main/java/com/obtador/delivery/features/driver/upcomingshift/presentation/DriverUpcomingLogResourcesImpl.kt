/*
 * Builds log-message strings for the upcoming-shift feature. Each method reads one string resource
 * and fills its placeholders with the given arguments in order, using String.format. The only
 * state is the injected Resources.
 */
package com.obtador.delivery.features.driver.upcomingshift.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.upcomingshift.R
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.DriverUpcomingLogResources

class DriverUpcomingLogResourcesImpl(
    private val resources: Resources
) : DriverUpcomingLogResources {

    /**
     * The arguments are substituted by position, so the resource's placeholders must take the hub
     * id first, then hours, minutes and seconds. If the resource has more placeholders than
     * arguments, or a placeholder's type doesn't match its argument, format throws.
     */
    override fun switchOnDutyEarlierInfo(
        hubId: Int,
        hours: String,
        minutes: String,
        seconds: String
    ): String =
        resources
            .getString(R.string.driver_upcoming_log_info_switch_on_duty_earlier)
            .format(hubId, hours, minutes, seconds)

    /**
     * Fills the hub id and then the error code into the resource, in that order.
     */
    override fun switchOnDutyError(hubId: Int, code: String): String =
        resources
            .getString(R.string.driver_upcoming_log_error_switch_on_duty)
            .format(hubId, code)

    override fun upcomingShiftError(message: String): String =
        resources
            .getString(R.string.driver_upcoming_log_error_get_upcoming_shift)
            .format(message)

    override fun upcomingShiftCountdownError(code: String): String =
        resources
            .getString(R.string.driver_upcoming_log_error_upcoming_shift_countdown)
            .format(code)

    override fun routeNavigationError(message: String): String =
        resources
            .getString(R.string.driver_upcoming_log_error_route_navigation)
            .format(message)
}
