/*
 * Reads this feature's three error strings from Android Resources. Each getter calls getString on
 * every read, so nothing is cached and the text is looked up again on each access.
 */
package com.obtador.delivery.features.driver.notshifted.presentation

import android.content.res.Resources

import com.obtador.delivery.features.driver.notshifted.R
import com.obtador.delivery.features.driver.notshifted.core.presentation.DriverNotShiftedResources

class DriverNotShiftedResourcesImpl(private val resources: Resources) :
    DriverNotShiftedResources {
    /**
     * Fallback text, used by the view model when the failure is not a RouteShyftplanException.
     */
    override val openBookShiftsError: String
        get() = resources.getString(R.string.drivernotshifted_open_book_shifts_error)
    override val getShyftplanUrlError: String
        get() = resources.getString(R.string.drivernotshifted_get_shyftplan_url_error)
    override val openBrowserAppError: String
        get() = resources.getString(R.string.drivernotshifted_open_browser_app_error)
}
