/*
 * Localized error texts the view model picks from after a failed routing.
 */
package com.obtador.delivery.features.driver.notshifted.core.presentation

interface DriverNotShiftedResources {
    val openBookShiftsError: String
    val getShyftplanUrlError: String
    val openBrowserAppError: String
}
