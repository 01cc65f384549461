/*
 * Shows the driver touring screen by replacing whatever fragment sits in the given container with
 * a new DriverTouringFragment under the given tag.
 */
package com.obtador.delivery.features.driver.touring.router

import androidx.fragment.app.FragmentManager

import com.obtador.delivery.features.driver.touring.view.DriverTouringFragment

internal class DriverTouringRouterImpl : DriverTouringRouter {
    override operator fun invoke(fragmentManager: FragmentManager, containerId : Int, tag: String?) {
        // Commits even after the host state was saved, so the swap can be lost if that saved state
        // is later restored.
        fragmentManager.beginTransaction()
            .replace(containerId, DriverTouringFragment(), tag)
            .commitAllowingStateLoss()
    }
}
