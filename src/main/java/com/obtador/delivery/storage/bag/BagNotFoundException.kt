/*
 * Unchecked exception; its message and cause both default to null.
 */
package com.obtador.delivery.storage.bag

class BagNotFoundException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
