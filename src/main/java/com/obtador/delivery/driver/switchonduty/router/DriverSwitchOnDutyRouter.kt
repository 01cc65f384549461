/*
 * Single-method contract for showing the switch-on-duty screen in a given fragment container.
 */
package com.obtador.delivery.driver.switchonduty.router

import androidx.fragment.app.FragmentManager

fun interface DriverSwitchOnDutyRouter {

    operator fun invoke(
        fragmentManager: FragmentManager,
        containerId: Int,
        tag: String?
    )
}
