/*
 * Unchecked exception wrapping an optional message and cause, both null by default.
 */
package com.obtador.delivery.network.config

class GetUpcomingShiftStarterException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
