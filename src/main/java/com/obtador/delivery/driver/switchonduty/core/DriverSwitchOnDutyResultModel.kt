/*
 * Outcome of a switch attempt: Success, or Failure with an optional message.
 */
package com.obtador.delivery.driver.switchonduty.core

sealed class DriverSwitchOnDutyResultModel {
    object Success : DriverSwitchOnDutyResultModel()
    data class Failure(val message: String? = null) : DriverSwitchOnDutyResultModel()
}
