/*
 * Shows the driver state screen by replacing whatever fragment fills the container with a new
 * DriverStateFragment.
 */
package com.obtador.delivery.features.driver.state.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.driver.state.view.DriverStateFragment

internal class DriverStateRouterImpl : DriverStateRouter {

    override fun invoke(fragmentManager: FragmentManager, containerId: Int) {
        // Allowing state loss lets this commit after the host has saved its state; the swap may
        // then be lost on restore.
        fragmentManager
                .beginTransaction()
                .replace(containerId, DriverStateFragment())
                .commitAllowingStateLoss()
    }

}
