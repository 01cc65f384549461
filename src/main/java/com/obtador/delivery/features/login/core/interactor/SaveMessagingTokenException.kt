/*
 * Unchecked error raised when saving the messaging token fails, keeping the cause.
 */
package com.obtador.delivery.features.login.core.interactor

class SaveMessagingTokenException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
