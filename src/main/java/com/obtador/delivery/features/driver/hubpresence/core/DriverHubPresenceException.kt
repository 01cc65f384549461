/*
 * Unchecked exception for hub-presence failures, with an optional message and cause.
 */
package com.obtador.delivery.features.driver.hubpresence.core

class DriverHubPresenceException(
  message: String? = null,
  cause: Throwable? = null
) : RuntimeException(message, cause)
