/*
 * Outcome of QR verification: the matched hub id, or failure with an optional message.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.interactor.model

sealed class VerifyQrCodeResultModel {
    data class Success(val hubId: Int) : VerifyQrCodeResultModel()
    data class Failure(val message: String? = null) : VerifyQrCodeResultModel()
}
