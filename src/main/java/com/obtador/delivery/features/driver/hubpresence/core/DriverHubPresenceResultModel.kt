/*
 * Outcome of locating at a hub; Failure carries an optional error message.
 */
package com.obtador.delivery.features.driver.hubpresence.core

sealed class DriverHubPresenceResultModel {
  object Success : DriverHubPresenceResultModel()
  data class Failure(val message: String? = null) : DriverHubPresenceResultModel()
}
