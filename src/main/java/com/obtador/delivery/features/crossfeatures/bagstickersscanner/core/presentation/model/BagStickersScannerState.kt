/*
 * Holds the scanner screen's render state as one immutable data class. Every field has a default,
 * so a no-argument instance is a blank screen in COLLECT mode, and new states can be derived with
 * copy.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model

import com.obtador.delivery.features.common.presentation.State
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode

/**
 * Message texts are stored apart from their visibility flags, so a text can persist while its
 * message is hidden.
 */
data class BagStickersScannerState(
    val titleCountText: String = "",
    val scannedBagStickerState: ScannedBagStickerState = ScannedBagStickerState(),
    val isScannedBagStickerVisible: Boolean = false,
    val bagStickerRowStates: List<BagStickerRowState> = listOf(),
    val isBagScanSuccessMessageVisible: Boolean = false,
    val isBagScanFailureMessageVisible: Boolean = false,
    val bagScanSuccessMessage: String = "",
    val bagScanFailureMessage: String = "",
    val error: String = "",
    val scanMode: ScanMode = ScanMode.COLLECT
) : State
