/*
 * Exception type that the hub interactor maps to the GET_HUBS error.
 */
package com.obtador.delivery.features.hubs.core.repository

class GetHubsException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
