/*
 * Error type for shift requests, carrying an optional code and cause.
 */
package com.obtador.delivery.network.shifts

class ShiftsServiceException(
    val code: String? = null, cause: Throwable? = null
) : Throwable(cause)
