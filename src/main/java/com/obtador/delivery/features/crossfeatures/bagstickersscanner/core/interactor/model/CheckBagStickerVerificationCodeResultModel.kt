/*
 * Sealed outcomes of a verification code check: success, already checked or failure, each a
 * singleton with no data.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model

sealed class CheckBagStickerVerificationCodeResultModel {
    object Success : CheckBagStickerVerificationCodeResultModel()
    object AlreadyChecked : CheckBagStickerVerificationCodeResultModel()
    object Failure : CheckBagStickerVerificationCodeResultModel()
}
