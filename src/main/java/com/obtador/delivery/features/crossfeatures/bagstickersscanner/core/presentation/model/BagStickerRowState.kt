/*
 * Describes one row in the scanner list: the BagSticker fields plus UI flags for whether the check
 * is enabled and whether the rack location is visible. The defaults give an empty row.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model

data class BagStickerRowState(
        val bagPosition: Int = 0,
        val isChecked: Boolean = false,
        val isCheckEnabled: Boolean = false,
        val taskName: String = "",
        val aisle: String? = null,
        val level: String? = null,
        val position: String? = null,
        val isRackVisible: Boolean = false,
        val qrCode: String = "",
        val verificationCode: String = ""
)
