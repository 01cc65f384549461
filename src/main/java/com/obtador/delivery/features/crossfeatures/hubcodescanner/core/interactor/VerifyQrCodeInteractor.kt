/*
 * Contract for checking a scanned QR code, answering once with a success or failure model.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.interactor

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.interactor.model.VerifyQrCodeResultModel

import io.reactivex.Single

interface VerifyQrCodeInteractor {
    operator fun invoke(code: String): Single<VerifyQrCodeResultModel>
}
