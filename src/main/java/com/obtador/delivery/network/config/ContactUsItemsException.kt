/*
 * Unchecked exception; message and cause are optional and default to null.
 */
package com.obtador.delivery.network.config

class ContactUsItemsException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
