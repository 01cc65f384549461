package com.obtador.delivery.features.driver.hubpresence.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.driver.hubpresence.view.DriverHubPresenceFragment

/**
 * Driver hub presence feature router implementation.
 */
class DriverHubPresenceRouterImpl : DriverHubPresenceRouter {

    /**
     * The tag argument is passed to the transaction, so the fragment can be found by that tag.
     */
    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        // Commits even after the host state is saved, without throwing; the change can be lost if
        // that state is restored.
        fragmentManager.beginTransaction()
            .replace(containerId, DriverHubPresenceFragment(), tag)
            .commitAllowingStateLoss()
    }
}
