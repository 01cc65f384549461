package com.obtador.delivery.network.user.services

/**
 * Represents an exception from the login service and
 * the error code it was returned.
 */
class LoginServiceException(val code: String? = null, cause: Throwable? = null) : Throwable(cause)
