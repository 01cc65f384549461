/*
 * Puts a new hubs fragment in place of the container's current fragment and adds the change to the
 * back stack under the given tag.
 */
package com.obtador.delivery.features.hubs.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.hubs.view.HubsFragment

class HubsRouterImpl : HubsRouter {

    override fun invoke(
        fragmentManager: FragmentManager, @IdRes containerId: Int, tag: String?
    ) {
        fragmentManager.beginTransaction()
            .replace(containerId, HubsFragment())
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
