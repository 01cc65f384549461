package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.BagSticker
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode

/**
 * Lists the inputs the scanner view model handles: loading stickers, matching a scanned QR code or
 * a typed verification code under a ScanMode, saving, and clearing the shown messages.
 */
sealed class BagStickersScannerAction: Action  {
    data class Configure(val bagStickers: List<BagSticker>) : BagStickersScannerAction()
    data class Save(val scanMode: ScanMode): BagStickersScannerAction()
    data class CheckQrCode(val qrCode: String, val scanMode: ScanMode): BagStickersScannerAction()
    data class CheckVerificationCode(val verificationCode: String, val scanMode: ScanMode): BagStickersScannerAction()
    /**
     * A singleton object, because it carries no data.
     */
    object HideMessages: BagStickersScannerAction()
}
