package com.obtador.delivery.features.driver.locationupdate.core.repository

/**
 * Represents send driver location exception.
 */
class SendLocationException(message: String? = null, cause: Throwable? = null) :
    Throwable(message, cause)
