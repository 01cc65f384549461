/*
 * RuntimeException subclass whose optional message and cause default to null.
 */
package com.obtador.delivery.storage.worker

class DriverClearException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
