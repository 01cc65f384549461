/*
 * Contract for showing the driver waiting-tour screen inside a given fragment container, under an
 * optional tag.
 */
package com.obtador.delivery.features.driver.waitingtour.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

interface DriverWaitingTourRouter {

    operator fun invoke(fragmentManager: FragmentManager, @IdRes containerId: Int, tag: String?)

}
