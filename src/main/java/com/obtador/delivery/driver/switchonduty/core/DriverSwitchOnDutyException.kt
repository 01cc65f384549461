/*
 * Runtime exception for switch-on-duty errors, carrying an optional message and cause.
 */
package com.obtador.delivery.driver.switchonduty.core

class DriverSwitchOnDutyException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
