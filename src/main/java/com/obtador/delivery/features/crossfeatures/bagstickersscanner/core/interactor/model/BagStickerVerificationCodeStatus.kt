/*
 * Pairs a bag sticker verification code with whether it is checked.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model

data class BagStickerVerificationCodeStatus(val isChecked: Boolean, val verificationCode: String)
