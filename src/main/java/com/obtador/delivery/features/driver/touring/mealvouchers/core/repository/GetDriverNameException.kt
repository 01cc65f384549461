/*
 * Unchecked exception whose message and cause both default to null.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.repository

class GetDriverNameException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
