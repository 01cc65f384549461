/*
 * Unchecked exception; message and cause each default to null when omitted.
 */
package com.obtador.delivery.network.config

class ShyftplanUrlException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
