/*
 * Contract for showing the not-shifted driver screen inside a given fragment container.
 */
package com.obtador.delivery.features.driver.notshifted.router

import androidx.fragment.app.FragmentManager

interface DriverNotShiftedRouter {
    operator fun invoke(fragmentManager: FragmentManager, containerId: Int, tag: String?)
}
