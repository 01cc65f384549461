/*
 * Supplies user-facing error texts: a general one and one for a bad hub.
 */
package com.obtador.delivery.driver.switchonduty.core

interface DriverSwitchOnDutyResources {
    val errorMessage: String
    val errorBadHubMessage: String
}
