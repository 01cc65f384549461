/*
 * Unchecked exception with an optional message and cause, both defaulting to null.
 */
package com.obtador.delivery.features.driver.bagcollection.core

class ValidateBagsCollectedException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
