/*
 * Turns an amount into display text by applying the format pattern from the string resources, so
 * any number formatting follows the default locale.
 */
package com.obtador.delivery.features.driver.tourended.presentation

import android.content.res.Resources
import com.obtador.delivery.features.driver.tourended.R
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedResources

class DriverTourEndedResourcesImpl(
    private val resources: Resources,
) : DriverTourEndedResources {
    override fun formattedAmount(amount: Double): String {
        return resources
            .getString(R.string.driver_tour_summary_amount_format)
            .format(amount)
    }
}
