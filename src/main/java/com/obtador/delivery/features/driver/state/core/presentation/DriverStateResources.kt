/*
 * User-facing texts: a generic error message and connectivity banner descriptions for three driver
 * situations.
 */
package com.obtador.delivery.features.driver.state.core.presentation

interface DriverStateResources {

    val errorMessage: String

    val connectivityBannerNotShiftedDescription: String

    val connectivityBannerNotOnDutyDescription: String

    val connectivityBannerTouringDescription: String
}
