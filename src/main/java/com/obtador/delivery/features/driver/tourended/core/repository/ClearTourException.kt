package com.obtador.delivery.features.driver.tourended.core.repository

/**
 * Exception thrown by [ClearTourRepository.invoke].
 */
internal class ClearTourException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
