/*
 * Implements the router by replacing any fragment in the container with a new
 * DriverBagCollectionFragment.
 */
package com.obtador.delivery.features.driver.bagcollection.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.driver.bagcollection.view.DriverBagCollectionFragment

class DriverBagCollectionRouterImpl : DriverBagCollectionRouter {
    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        // commitAllowingStateLoss lets the commit run even after the host has saved its state, but
        // the change can be lost if that state is restored.
        fragmentManager.beginTransaction()
            .replace(containerId, DriverBagCollectionFragment(), tag)
            .commitAllowingStateLoss()
    }
}
