package com.obtador.delivery.features.driver.upcomingshift.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.upcomingshift.R
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.DriverUpcomingResources

class DriverUpcomingResourcesImpl(
    private val resources: Resources,
    private val theme: Resources.Theme
) : DriverUpcomingResources {

    override fun getDefaultError(): String =
        resources.getString(R.string.driver_upcoming_shift_address_default_error)

    override fun getWrongHubError(): String =
        resources.getString(R.string.driver_upcoming_shift_wrong_hub_error)

    override fun getSwitchOnDutyError(): String =
        resources.getString(R.string.driver_upcoming_shift_on_duty_error)

    override fun getNavigationError(): String =
        resources.getString(R.string.driver_upcoming_shift_address_navigation_error)

    /**
     * The single Int fills the resource's placeholder. Whether it gets padding, such as two digits
     * for a countdown field, depends only on the resource's format specifier.
     */
    override fun formattedTimeAttribute(value: Int): String =
        resources
            .getString(R.string.driver_upcoming_shift_shift_countdown_format)
            .format(value)

    /**
     * The value is passed twice. The first use picks the plural form for the current locale (in
     * English, 1 selects the "one" form and 5 selects "other"). The second use fills the number
     * placeholder inside the chosen form.
     */
    override fun formattedMinutes(value: Int): String =
        resources
            .getQuantityString(
                R.plurals.driver_upcoming_shift_formatted_minutes,
                value,
                value
            )

    /**
     * The minutes text is expected to be already formatted, for example by formattedMinutes, and
     * is inserted as it is.
     */
    override fun formattedDutyInfo(minutes: String): String =
        resources
            .getString(R.string.driver_upcoming_shift_info_switch_on_duty)
            .format(minutes)

    override fun getDutyReadyInfo(): String =
        resources.getString(R.string.driver_upcoming_shift_info_duty_ready)

    /**
     * Returns the resolved color value for the theme, not a resource id. Callers should use it as
     * a color directly.
     */
    override fun getDefaultBackgroundColorId(): Int =
        resources.getColor(R.color.light_900, theme)

    override fun getEnabledBackgroundColorId(): Int =
        resources.getColor(R.color.positive_900, theme)
}
