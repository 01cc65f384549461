/*
 * Declares an operation that places a screen into a fragment container, with an optional tag.
 */
package com.obtador.delivery.features.driver.tourended.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

interface DriverTourEndedRouter {
    operator fun invoke(fragmentManager: FragmentManager, @IdRes containerId: Int, tag: String?)
}
