/*
 * Unchecked exception with an optional message and cause, both defaulting to null.
 */
package com.obtador.delivery.features.driver.state.core.repository

class GetStateException(message: String? = null, cause: Throwable? = null) :
        RuntimeException(message, cause)
