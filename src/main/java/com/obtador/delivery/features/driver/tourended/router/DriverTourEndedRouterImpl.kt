/*
 * Shows a new DriverTourEndedFragment in the given container, in place of whatever it holds.
 */
package com.obtador.delivery.features.driver.tourended.router

import androidx.fragment.app.FragmentManager

import com.obtador.delivery.features.driver.tourended.view.DriverTourEndedFragment

class DriverTourEndedRouterImpl : DriverTourEndedRouter {
    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        fragmentManager
            .beginTransaction()
            .replace(containerId, DriverTourEndedFragment(), tag)
            .commitAllowingStateLoss()
    }
}
