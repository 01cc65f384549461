/*
 * Declares a callable that shows the bag collection screen in a given fragment container, with an
 * optional fragment tag.
 */
package com.obtador.delivery.features.driver.bagcollection.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

interface DriverBagCollectionRouter {
    operator fun invoke(fragmentManager: FragmentManager, @IdRes containerId: Int, tag: String?)
}
