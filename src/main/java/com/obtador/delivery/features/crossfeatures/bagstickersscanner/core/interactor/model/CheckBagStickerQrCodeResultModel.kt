/*
 * Sealed outcomes of a QR code check; each case is a singleton with no data.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model

sealed class CheckBagStickerQrCodeResultModel {
    object Success : CheckBagStickerQrCodeResultModel()
    object AlreadyChecked : CheckBagStickerQrCodeResultModel()
    object Failure : CheckBagStickerQrCodeResultModel()
}
