/*
 * Contract for showing the driver touring screen inside a given fragment container.
 */
package com.obtador.delivery.features.driver.touring.router

import androidx.fragment.app.FragmentManager

interface DriverTouringRouter {
    operator fun invoke(fragmentManager: FragmentManager, containerId : Int, tag: String?)
}
