/*
 * Shows HelpFragment in the given container and adds it only when the container does not already
 * hold one.
 */
package com.obtador.delivery.features.help.home.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.help.home.view.HelpFragment

class HelpHomeRouterImpl : HelpHomeRouter {

    override fun invoke(fragmentManager: FragmentManager, containerId: Int) {
        val helpFragment = fragmentManager.findFragmentById(containerId)
        // If a HelpFragment is already present, nothing happens, so repeated calls keep the
        // existing instance and its state.
        if (helpFragment == null || helpFragment !is HelpFragment) {
            fragmentManager.beginTransaction()
                    .replace(containerId, HelpFragment())
                    .commitAllowingStateLoss()
        }
    }
}
