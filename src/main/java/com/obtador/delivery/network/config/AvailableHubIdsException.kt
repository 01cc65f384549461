/*
 * Unchecked exception whose message and cause both default to null.
 */
package com.obtador.delivery.network.config

class AvailableHubIdsException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
