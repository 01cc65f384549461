/*
 * Error for hub requests that holds an optional code next to a required cause.
 */
package com.obtador.delivery.network.hubs

class HubServiceException(
    val code: String? = null,
    cause: Throwable
) : Throwable(cause = cause)
