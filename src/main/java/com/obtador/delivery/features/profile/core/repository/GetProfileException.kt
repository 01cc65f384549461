/*
 * A runtime exception for failed profile loading, with an optional message and cause.
 */
package com.obtador.delivery.features.profile.core.repository

class GetProfileException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
