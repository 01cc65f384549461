package com.obtador.delivery.driver.switchonduty.presentation

import android.content.res.Resources
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyResources
import com.obtador.delivery.features.driver.switchduty.R

/**
 * Default driver switch on duty resources.
 */
class DriverSwitchOnDutyResourcesImpl(
    private val resources: Resources
) : DriverSwitchOnDutyResources {

    /**
     * @see DriverSwitchOnDutyResources.errorMessage
     */
    override val errorMessage: String
        get() = resources.getString(R.string.driverswitchonduty_text_error_message)

    /**
     * @see DriverSwitchOnDutyResources.errorBadHubMessage
     */
    override val errorBadHubMessage: String
        get() = resources.getString(R.string.driverswitchonduty_text_bad_hub_message)
}
