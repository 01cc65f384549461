package com.obtador.delivery.features.driver.tourended.core.repository

/**
 * Thrown by [SummarizeTourRepository.summarizeTour] when something goes wrong.
 */
internal class SummarizeTourException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
