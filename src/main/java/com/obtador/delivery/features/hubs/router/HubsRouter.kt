/*
 * A single call that shows the hubs screen in a container managed by a given fragment manager.
 */
package com.obtador.delivery.features.hubs.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

interface HubsRouter {

    operator fun invoke(
        fragmentManager: FragmentManager, @IdRes containerId: Int, tag: String?
    )
}
