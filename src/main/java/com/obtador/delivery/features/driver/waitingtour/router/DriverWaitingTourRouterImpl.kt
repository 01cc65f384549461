/*
 * Shows the driver waiting-tour screen by replacing whatever the container holds with a new
 * DriverWaitingTourFragment.
 */
package com.obtador.delivery.features.driver.waitingtour.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.driver.waitingtour.view.DriverWaitingTourFragment

class DriverWaitingTourRouterImpl : DriverWaitingTourRouter {

    /**
     * commitAllowingStateLoss still commits after the host state is saved, but the change can be
     * lost on restore.
     */
    override fun invoke(fragmentManager: FragmentManager, @IdRes containerId: Int, tag: String?) {
        fragmentManager.beginTransaction()
            .replace(containerId, DriverWaitingTourFragment(), tag)
            .commitAllowingStateLoss()
    }

}
