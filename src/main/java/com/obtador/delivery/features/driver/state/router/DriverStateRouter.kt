/*
 * Contract for showing the driver state screen inside a given container.
 */
package com.obtador.delivery.features.driver.state.router

import androidx.fragment.app.FragmentManager

interface DriverStateRouter {
    operator fun invoke(fragmentManager: FragmentManager, containerId: Int)
}
