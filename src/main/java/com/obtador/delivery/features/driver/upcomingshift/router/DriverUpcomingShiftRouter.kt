/*
 * Contract for placing the driver upcoming-shift screen into a fragment container.
 */
package com.obtador.delivery.features.driver.upcomingshift.router

import androidx.fragment.app.FragmentManager

internal interface DriverUpcomingShiftRouter {
    operator fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?)
}
