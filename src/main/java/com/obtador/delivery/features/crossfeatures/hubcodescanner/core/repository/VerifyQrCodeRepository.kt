/*
 * Contract for checking a QR code string; the check yields a VerifyQrCodeDataModel in an RxJava
 * Single.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.repository

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.repository.model.VerifyQrCodeDataModel
import io.reactivex.Single

interface VerifyQrCodeRepository {

    /**
     * Declared as an operator invoke, so callers can call a repository instance like a function.
     */
    operator fun invoke(code: String): Single<VerifyQrCodeDataModel>
}
