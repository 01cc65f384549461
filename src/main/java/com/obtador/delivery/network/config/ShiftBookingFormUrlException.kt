/*
 * Unchecked exception that passes its optional message and cause straight to RuntimeException.
 */
package com.obtador.delivery.network.config

class ShiftBookingFormUrlException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
