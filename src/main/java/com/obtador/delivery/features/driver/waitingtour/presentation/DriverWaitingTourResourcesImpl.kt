/*
 * Supplies user-facing text for the waiting-tour screen from Android resources. It formats
 * templates with a date string, minute counts, alert text and a percentage, and looks up each
 * resource on every read.
 */
package com.obtador.delivery.features.driver.waitingtour.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.waitingtour.R
import com.obtador.delivery.features.driver.waitingtour.core.presentation.DriverWaitingTourResources

class DriverWaitingTourResourcesImpl(private val resources: Resources) :
    DriverWaitingTourResources {

    override val getCurrentTourMetadataError: String
        get() = resources.getString(R.string.driverwaitingtour_text_error_get_current_tour_metadata)

    override val switchOffDutyError: String
        get() = resources.getString(R.string.driverwaitingtour_text_error_switch_off_duty)

    override val getOnDutyStatusError: String
        get() = resources.getString(R.string.driverwaitingtour_text_error_duty_status)

    override val endOfDutyAlertAction: String
        get() = resources.getString(R.string.driverwaitingtour_upcoming_shift_alert_button)

    override fun endOfDutyText(dateTime: String): String {
        // dateTime arrives already formatted and is inserted into the template as text.
        return resources.getString(R.string.driverwaitingtour_text_end_of_duty_format).format(dateTime)
    }

    override fun formattedMinutes(value: Int): String {
        // value first picks the plural form for the device language and then fills the template,
        // so 1 and 5 can use different strings.
        return resources.getQuantityString(R.plurals.driverwaitingtour_minutes_format, value).format(value)
    }

    override fun formattedEndOfDutyAlert(text: String): String {
        return resources.getString(R.string.driverwaitingtour_upcoming_shift_alert_title).format(text)
    }

    override fun preparedBagsPercentText(percent: Int): String {
        // percent is inserted as given, with no clamping here.
        return resources.getString(R.string.driver_waiting_tour_details_orders_ready_start_label).format(percent)
    }
}
