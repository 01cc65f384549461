/*
 * Unchecked exception type with optional message and cause, both defaulting to null.
 */
package com.obtador.delivery.storage.user

class TokensNotFoundException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
