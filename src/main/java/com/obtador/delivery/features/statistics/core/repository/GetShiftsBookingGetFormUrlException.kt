/*
 * Unchecked exception whose optional message and cause are passed straight to RuntimeException.
 */
package com.obtador.delivery.features.statistics.core.repository

class GetShiftsBookingGetFormUrlException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
