/*
 * Exception type that the hub interactor maps to the AVAILABLE_HUB_IDS error.
 */
package com.obtador.delivery.features.hubs.core.repository

class GetAvailableHubIdsException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
