/*
 * Unchecked exception; both message and cause default to null and go to RuntimeException.
 */
package com.obtador.delivery.features.statistics.core.repository

class GetShiftsBookingGetProfileException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
