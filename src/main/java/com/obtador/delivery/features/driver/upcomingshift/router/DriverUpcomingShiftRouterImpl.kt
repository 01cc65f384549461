/*
 * Replaces whatever fragment is in the container with a new DriverUpcomingShiftFragment under the
 * given tag. commitAllowingStateLoss lets the change run after state is saved, though the change
 * can then be lost.
 */
package com.obtador.delivery.features.driver.upcomingshift.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.driver.upcomingshift.view.DriverUpcomingShiftFragment

internal class DriverUpcomingShiftRouterImpl : DriverUpcomingShiftRouter {
    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        fragmentManager
            .beginTransaction()
            .replace(containerId, DriverUpcomingShiftFragment(), tag)
            .commitAllowingStateLoss()
    }
}
