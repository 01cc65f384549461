/*
 * Unchecked exception that carries an optional message and cause.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository

class SaveBagStickersCollectedException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
