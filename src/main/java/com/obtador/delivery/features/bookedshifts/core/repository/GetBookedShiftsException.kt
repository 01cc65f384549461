/*
 * Unchecked exception type whose message and cause both default to null.
 */
package com.obtador.delivery.features.bookedshifts.core.repository

class GetBookedShiftsException(
        message: String? = null,
        cause: Throwable? = null
) : RuntimeException(message, cause)
