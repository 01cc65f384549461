/*
 * Describes the scanned sticker card: checked flag, task name and rack location (aisle, level,
 * position), with a separate rack visibility flag.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model

data class ScannedBagStickerState(
    val isChecked: Boolean = false,
    val taskName: String = "",
    val aisle: String = "",
    val level: String = "",
    val position: String = "",
    val isRackVisible: Boolean = false
)
