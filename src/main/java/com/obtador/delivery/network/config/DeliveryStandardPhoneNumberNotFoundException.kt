/*
 * Unchecked exception carrying an optional message and an optional underlying cause.
 */
package com.obtador.delivery.network.config

class DeliveryStandardPhoneNumberNotFoundException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
