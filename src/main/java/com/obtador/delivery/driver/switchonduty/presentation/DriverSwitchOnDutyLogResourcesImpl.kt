/*
 * Builds the log lines written when a driver switches on duty. It reads a format string from
 * Android resources and fills it with the hub id, plus the error message on failure.
 */
package com.obtador.delivery.driver.switchonduty.presentation

import android.content.res.Resources
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyLogResources
import com.obtador.delivery.features.driver.switchduty.R

/**
 * Log resources.
 *
 * @param resources the resources
 */
class DriverSwitchOnDutyLogResourcesImpl(private val resources: Resources) : DriverSwitchOnDutyLogResources {

    /**
     * @see DriverSwitchOnDutyLogResources.switchingOnDutySuccessfully
     */
    override fun switchingOnDutySuccessfully(hubId: Int): String {
        val str = resources.getString(R.string.driverswitchonduty_log_switching_on_duty_success)
        // The hub id fills the string's format specifiers, so the resource must expect one
        // integer.
        return String.format(
            str,
            hubId
        )
    }

    /**
     * @see DriverSwitchOnDutyLogResources.switchingOnDutyFailure
     */
    override fun switchingOnDutyFailure(hubId: Int, message: String): String {
        val str = resources.getString(R.string.driverswitchonduty_log_switching_on_duty_failure)
        // Arguments fill the specifiers in order: the hub id first, then the message.
        return String.format(
            str,
            hubId,
            message
        )
    }
}
