/*
 * Contract for placing the splash screen into a given fragment container, called like a function.
 */
package com.obtador.delivery.features.splashscreen.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

interface SplashscreenRouter {

    operator fun invoke(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int
    )
}
