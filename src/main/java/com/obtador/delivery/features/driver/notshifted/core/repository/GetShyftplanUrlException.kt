/*
 * Runtime exception with optional message and cause, both defaulting to null.
 */
package com.obtador.delivery.features.driver.notshifted.core.repository

class GetShyftplanUrlException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
