/*
 * An error raised by billing calls, carrying an optional code string and an optional underlying
 * cause.
 */
package com.obtador.delivery.network.billing

class BillingServiceException(
    val code: String? = null,
    cause: Throwable? = null
) : Throwable(
    cause = cause
)
