package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model

/**
 * Data model for the repository.
 *
 * @property success whether the operation has been successful or not.
 */
data class SaveBagStickersCollectedDataModel(val success: Boolean)
