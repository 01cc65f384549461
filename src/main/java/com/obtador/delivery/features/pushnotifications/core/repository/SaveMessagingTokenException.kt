/*
 * Unchecked repository-level error for saving messaging tokens; separate type from the
 * interactor's.
 */
package com.obtador.delivery.features.pushnotifications.core.repository

class SaveMessagingTokenException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
