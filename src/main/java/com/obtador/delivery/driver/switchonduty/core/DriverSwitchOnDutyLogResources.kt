/*
 * Supplies log text for a successful or failed switch on duty at a hub.
 */
package com.obtador.delivery.driver.switchonduty.core

interface DriverSwitchOnDutyLogResources {
    fun switchingOnDutySuccessfully(hubId: Int): String
    fun switchingOnDutyFailure(hubId: Int, message: String): String
}
