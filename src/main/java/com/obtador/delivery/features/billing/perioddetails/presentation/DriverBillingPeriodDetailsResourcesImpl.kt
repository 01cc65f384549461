/*
 * Serves the billing period details screen its date formats, messages, colors, icons and formatted
 * texts, all read from Android resources. Every property is a getter, so each access reads the
 * resources again instead of caching a value. The methods pass their arguments into the
 * placeholders of a string resource.
 */
package com.obtador.delivery.features.billing.perioddetails.presentation

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.obtador.delivery.features.billing.R
import com.obtador.delivery.features.billing.perioddetails.core.presentation.DriverBillingPeriodDetailsResources

/**
 * Keeps a Theme next to the Resources because the two colors are resolved against it, while
 * strings need only Resources.
 */
internal class DriverBillingPeriodDetailsResourcesImpl(
    private val resources: Resources,
    private val theme: Resources.Theme
) : DriverBillingPeriodDetailsResources {

    /* Formatters */

    override val localizedFullDateFormat: String
        get() = resources.getString(R.string.driver_billing_localized_full_date_format)

    override val localizedDateFormat: String
        get() = resources.getString(R.string.driver_billing_localized_date_format)

    override val localizedDayFormat: String
        get() = resources.getString(R.string.driver_billing_localized_day_format)

    override val localizedTimeFormat: String
        get() = resources.getString(R.string.driver_billing_localized_time_format)

    /* Messages */

    override val getPeriodErrorMessage: String
        get() = resources.getString(R.string.driver_billing_period_details_error)

    override val getOldestPeriodErrorMessage: String
        get() = resources.getString(R.string.driver_billing_oldest_period_details_error)

    override val getNewestPeriodErrorMessage: String
        get() = resources.getString(R.string.driver_billing_newest_period_details_error)

    /* Colors */

    override val currentPeriodColorResId: Int
        get() = ResourcesCompat.getColor(
            resources,
            R.color.driver_billing_current_period,
            theme
        )

    /**
     * This returns a resolved color value from ResourcesCompat, not a resource id, and so does the
     * current-period color above. It must not be passed where an id is expected.
     */
    override val pastPeriodColorResId: Int
        get() = ResourcesCompat.getColor(resources, R.color.driver_billing_past_period, theme)

    /* Icons */

    override val expandIconResId: Int
        get() = R.drawable.ic_navigation_chevron_down

    /**
     * Unlike the colors, the icons return raw drawable ids, which the caller must resolve.
     */
    override val collapseIconResId: Int
        get() = R.drawable.ic_navigation_chevron_up

    /* Texts */

    override val periodAbsent: String
        get() = resources.getString(R.string.driver_billing_period_absent_value)

    /**
     * Formatting happens inside getString, so numbers follow the locale of the resources'
     * configuration. For example, period 3 fills the single placeholder of the period name.
     */
    override fun periodName(period: Int): String =
        resources.getString(R.string.driver_billing_period_name, period)

    override fun localizedDateRange(from: String, to: String): String =
        resources.getString(R.string.driver_billing_period_details_range_date_format, from, to)

    override fun localizedTimeRange(from: String, to: String): String =
        resources.getString(R.string.driver_billing_period_range_format, from, to)

    /**
     * The Float goes into the format unrounded, so the decimals shown depend on the placeholder in
     * the string resource.
     */
    override fun remunerationWithCurrency(remuneration: Float): String =
        resources.getString(R.string.driver_billing_remuneration_with_currency, remuneration)

    /**
     * Both values fill one string, while the two methods below each format a single unit.
     */
    override fun workedHoursAndMinutes(hours: Int, minutes: Int): String =
        resources.getString(R.string.driver_billing_worked_hours_and_minutes_format, hours, minutes)

    override fun workedHours(hours: Int): String =
        resources.getString(R.string.driver_billing_worked_hours_format, hours)

    override fun workedMinutes(minutes: Int): String =
        resources.getString(R.string.driver_billing_worked_minutes_format, minutes)

    override fun distance(distance: Float): String =
        resources.getString(R.string.driver_billing_distance_with_unit, distance)

    override fun thotBillingShiftModelMappingError(reason: String): String =
        resources.getString(R.string.thot_billing_shift_model_mapping_error, reason)
}
