package com.obtador.delivery.features.driver.tourended.core.repository

/**
 * Thrown by [GetTourSummaryRepository.invoke] when something goes wrong.
 */
internal class GetTourSummaryException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
