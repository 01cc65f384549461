package com.obtador.delivery.network.common

/**
 * Wraps the original [Throwable] with an optional error code.
 * Indicates the API call failed.
 */
class ApiException(val code: String? = null, cause: Throwable) : Throwable(cause)
