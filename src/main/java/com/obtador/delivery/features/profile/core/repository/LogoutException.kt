/*
 * A runtime exception for failed logout, with an optional message and cause.
 */
package com.obtador.delivery.features.profile.core.repository

class LogoutException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
