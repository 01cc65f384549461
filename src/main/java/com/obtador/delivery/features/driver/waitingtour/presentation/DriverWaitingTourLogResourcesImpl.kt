/*
 * Supplies log messages from Android string resources, filling their placeholders with
 * String.format from the repetition counts, errors and messages it receives. Each property is a
 * getter, so the resource is looked up on every read and not cached.
 */
package com.obtador.delivery.features.driver.waitingtour.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.waitingtour.R
import com.obtador.delivery.features.driver.waitingtour.core.presentation.DriverWaitingTourLogResources

class DriverWaitingTourLogResourcesImpl(private val resources: Resources) :
    DriverWaitingTourLogResources {

    override val switchingOffDutySuccessfully: String
        get() = resources.getString(R.string.driverwaitingtour_log_switching_off_duty_success)

    override val forcingOffDutySuccessfully: String
        get() = resources.getString(R.string.driverwaitingtour_log_forcing_off_duty_success)

    /**
     * String.format uses the default locale, and a template whose placeholder cannot take an Int
     * throws at runtime.
     */
    override fun gettingDutyStatusSuccessfullyAtRepetition(repetition: Int): String =
        resources.getString(R.string.driverwaitingtour_log_getting_duty_status_success)
            .format(repetition)

    /**
     * Arguments fill the template in order, repetition before error, so unindexed placeholders
     * must follow that order.
     */
    override fun gettingDutyStatusFailure(repetition: Int, error: String): String =
        resources.getString(R.string.driverwaitingtour_log_getting_duty_status_failure)
            .format(repetition, error)

    /**
     * The message is passed as an argument and not as the template, so percent signs in it are not
     * read as format specifiers.
     */
    override fun switchingOffDutyFailure(message: String): String =
        resources.getString(R.string.driverwaitingtour_log_switching_off_duty_failure)
            .format(message)


    override fun forcingOffDutyFailure(message: String): String =
        resources.getString(R.string.driverwaitingtour_log_forcing_off_duty_failure)
            .format(message)

    override fun gettingCurrentTourMetadataFailure(message: String): String =
        resources.getString(R.string.driverwaitingtour_log_getting_current_tour_metadata_failure)
            .format(message)
}
