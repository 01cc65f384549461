/*
 * Supplies the billing periods screen with its text and colors, read from Android resources. Each
 * property is a getter that reads resources again on every access rather than caching, so it
 * reflects the Resources and Theme passed in at that moment. The methods pass their arguments as
 * format arguments to string resources, so argument order and types must match those strings'
 * placeholders.
 */
package com.obtador.delivery.features.billing.periods.presentation

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.obtador.delivery.features.billing.R
import com.obtador.delivery.features.billing.periods.core.presentation.DriverBillingPeriodsResources

/**
 * The theme is used only to resolve the two group colors.
 */
class DriverBillingPeriodsResourcesImpl(
    private val resources: Resources,
    private val theme: Resources.Theme
) : DriverBillingPeriodsResources {

    override val getPeriodsErrorMessage: String
        get() = resources.getString(R.string.driver_billing_get_periods_error)

    override val getEmptyPeriodsMessage: String
        get() = resources.getString(R.string.driver_billing_empty_periods_alert)

    override val localizedDayFormat: String
        get() = resources.getString(R.string.driver_billing_localized_day_format)

    override val localizedDateFormat: String
        get() = resources.getString(R.string.driver_billing_localized_date_format)

    override val groupCurrentPeriodTitle: String
        get() = resources.getString(R.string.driver_billing_periods_group_current_period)

    /**
     * Unlike groupPastPeriodsColor, this calls Resources.getColor with a theme directly, which
     * exists only from API 23, while ResourcesCompat also handles older levels.
     */
    override val groupCurrentPeriodColor: Int
        get() = resources.getColor(R.color.driver_billing_current_period, theme)

    override val groupPastPeriodsTitle: String
        get() = resources.getString(R.string.driver_billing_periods_group_past_periods)

    override val groupPastPeriodsColor: Int
        get() = ResourcesCompat.getColor(resources, R.color.driver_billing_past_period, theme)

    /**
     * The two already-formatted dates fill the first and second placeholders in order, so from
     * must come before to.
     */
    override fun localizedDateRange(from: String, to: String): String {
        return resources.getString(R.string.driver_billing_period_range_format, from, to)
    }

    override fun periodName(period: Int): String {
        return resources.getString(R.string.driver_billing_period_name, period)
    }

    /**
     * The raw Float is passed through, so rounding and the currency sign come only from the format
     * string.
     */
    override fun remunerationWithCurrency(remuneration: Float): String {
        return resources.getString(R.string.driver_billing_remuneration_with_currency, remuneration)
    }

    override fun distance(distance: Float): String {
        return resources.getString(R.string.driver_billing_distance_with_unit, distance)
    }

    /**
     * Hours and minutes fill the first and second placeholders in that order; for example, 2 and 5
     * give hours 2 and minutes 5.
     */
    override fun workedHoursAndMinutes(workedHours: Int, workedMinutes: Int): String {
        return resources.getString(R.string.driver_billing_worked_hours_and_minutes_format, workedHours, workedMinutes)
    }

    override fun workedHours(workedHours: Int): String {
        return resources.getString(R.string.driver_billing_worked_hours_format, workedHours)
    }

    override fun workedMinutes(workedMinutes: Int): String {
        return resources.getString(R.string.driver_billing_worked_minutes_format, workedMinutes)
    }

}
