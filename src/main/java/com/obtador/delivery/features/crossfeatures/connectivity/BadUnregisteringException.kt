/*
 * Unchecked exception that wraps a failed network callback unregistration.
 */
package com.obtador.delivery.features.crossfeatures.connectivity

class BadUnregisteringException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
