/*
 * Replaces the container's current fragment with a new DriverNotShiftedFragment under the optional
 * tag.
 */
package com.obtador.delivery.features.driver.notshifted.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.driver.notshifted.view.DriverNotShiftedFragment

internal class DriverNotShiftedRouterImpl : DriverNotShiftedRouter {

    override fun invoke(
        fragmentManager: FragmentManager,
        containerId: Int,
        tag: String?
    ) {
        fragmentManager.beginTransaction()
            .replace(
                containerId,
                DriverNotShiftedFragment(),
                tag,
            )
            .commitAllowingStateLoss()
    }
}
