/*
 * Puts a fresh SplashscreenFragment into the container, replacing the fragment already there.
 */
package com.obtador.delivery.features.splashscreen.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.obtador.delivery.features.splashscreen.view.SplashscreenFragment

class SplashscreenRouterImpl : SplashscreenRouter {

    override fun invoke(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int
    ) {
        // This commit still runs after the host's state was saved, but the change may be lost on
        // restore.
        fragmentManager
            .beginTransaction()
            .replace(containerId, SplashscreenFragment())
            .commitAllowingStateLoss()
    }
}
