/*
 * Unchecked exception with an optional message and cause, both null by default.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.repository

class GetHubAddressException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
