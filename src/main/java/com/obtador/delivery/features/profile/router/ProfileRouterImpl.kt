/*
 * Shows the profile screen by swapping a new ProfileFragment into the caller's container.
 */
package com.obtador.delivery.features.profile.router

import androidx.fragment.app.FragmentManager
import com.obtador.delivery.features.profile.view.ProfileFragment

class ProfileRouterImpl : ProfileRouter {

    /**
     * Adding the transaction to the back stack under tag lets back navigation return to the
     * previous screen. commitAllowingStateLoss still commits after the host has saved its state,
     * but the change can be lost if that state is restored.
     */
    override fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?) {
        fragmentManager
            .beginTransaction()
            .replace(containerId, ProfileFragment())
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
