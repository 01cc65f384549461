/*
 * Supplies user-facing error texts, end-of-duty text and alert labels for the hub presence feature
 * from Android resources, some filled with a date, a minute count or caller text.
 */
package com.obtador.delivery.features.driver.hubpresence.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.hubpresence.R
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceResources

class DriverHubPresenceResourcesImpl(private val resources: Resources) : DriverHubPresenceResources {

    /**
     * Resolved once on first access and then kept for this instance, unlike the getters below,
     * which read the resource on every access.
     */
    override val errorMessage: String by lazy { resources.getString(R.string.driverhubpresence_text_error_message) }

    override val errorBadHubLocationMessage: String by lazy { resources.getString(R.string.driverhubpresence_text_bad_location_message) }

    override val switchOffDutyError: String
        get() = resources.getString(R.string.driverhubpresence_text_error_switch_off_duty)

    override val getOnDutyStatusError: String
        get() = resources.getString(R.string.driverhubpresence_text_error_duty_status)

    override val errorRouteToHub: String
        get() = resources.getString(R.string.driverhubpresence_text_error_route_to_hub)

    override val errorOpenNavigationApp: String
        get() = resources.getString(R.string.driverhubpresence_text_error_open_navigation_app)

    override fun endOfDutyText(dateTime: String) =
        String.format(resources.getString(R.string.driverhubpresence_text_end_of_duty_format), dateTime)

    /**
     * getQuantityString picks the plural variant for value under the current locale's rules, and
     * String.format then puts the same number into it, so 1 and 5 can get different wording.
     */
    override fun formattedMinutes(value: Int) =
        String.format(resources.getQuantityString(R.plurals.driverhubpresence_minutes_format, value), value)

    override fun formattedEndOfDutyAlert(text: String) =
        String.format(resources.getString(R.string.driverhubpresence_upcoming_shift_alert_title), text)

    override val endOfDutyAlertAction: String
        get() = resources.getString(R.string.driverhubpresence_upcoming_shift_alert_button)
}
