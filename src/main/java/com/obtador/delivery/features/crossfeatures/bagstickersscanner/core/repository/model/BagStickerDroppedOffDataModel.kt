package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model

/**
 * Data model for a bag to save.
 *
 * @property bagPosition The bag sticker position.
 * @property taskName The task name.
 * @property isDroppedOff Flag which indicates if the bag was dropped off.
 */
data class BagStickerDroppedOffDataModel(
    val bagPosition: Int,
    val taskName: String,
    val isDroppedOff: Boolean
)
