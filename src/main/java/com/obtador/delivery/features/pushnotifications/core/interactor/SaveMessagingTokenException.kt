/*
 * Unchecked error from the token-saving interactor; message and cause are both optional.
 */
package com.obtador.delivery.features.pushnotifications.core.interactor

class SaveMessagingTokenException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
