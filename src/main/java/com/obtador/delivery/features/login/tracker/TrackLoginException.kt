/*
 * Unchecked exception for login tracking, with an optional message and cause.
 */
package com.obtador.delivery.features.login.tracker

internal class TrackLoginException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
