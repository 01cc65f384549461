package com.obtador.delivery.features.driver.tourended.core.repository.model

/**
 * Model for the result when summarizing the current tour.
 */
internal data class SummarizeTourDataModel(val success: Boolean)
