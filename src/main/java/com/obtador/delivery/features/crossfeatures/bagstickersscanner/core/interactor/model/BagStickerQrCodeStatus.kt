/*
 * Pairs a bag sticker QR code with whether it is checked.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model

data class BagStickerQrCodeStatus(val isChecked: Boolean, val qrCode: String)
