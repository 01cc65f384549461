package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model

/**
 * Data model for a bag to save.
 *
 * @property bagPosition The bag sticker position.
 * @property taskName The task name.
 * @property isCollected Flag which indicates if the bag was collected.
 */
data class BagStickerCollectedDataModel(
    val bagPosition: Int,
    val taskName: String,
    val isCollected: Boolean
)
