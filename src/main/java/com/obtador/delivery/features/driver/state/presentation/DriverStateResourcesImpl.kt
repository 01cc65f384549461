/*
 * Supplies the user-facing texts for the driver-state screen: the error message and three
 * connectivity banner descriptions, all from Android string resources. Each getter reads the
 * resource on every access instead of caching it.
 */
package com.obtador.delivery.features.driver.state.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.state.R
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateResources

class DriverStateResourcesImpl(private val resources: Resources) : DriverStateResources {
    override val errorMessage: String
        get() = resources.getString(R.string.driver_state_error_message)

    override val connectivityBannerNotShiftedDescription: String
        get() = resources.getString(R.string.driver_state_connectivity_banner_not_shifted_description)

    override val connectivityBannerNotOnDutyDescription: String
        get() = resources.getString(R.string.driver_state_connectivity_banner_not_on_duty_description)

    override val connectivityBannerTouringDescription: String
        get() = resources.getString(R.string.driver_state_connectivity_banner_touring_description)
}
