/*
 * Verifies a QR code through the repository and maps the hub id to Success, while repository
 * errors become a Failure carrying the error message instead of an error signal.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.interactor

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.interactor.model.VerifyQrCodeResultModel
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.repository.VerifyQrCodeRepository

import io.reactivex.Single

class VerifyQrCodeInteractorImpl(private val repository: VerifyQrCodeRepository) : VerifyQrCodeInteractor {
    override fun invoke(code: String): Single<VerifyQrCodeResultModel> {
        return repository.invoke(code)
                .map { VerifyQrCodeResultModel.Success(it.hubId) }
                .cast(VerifyQrCodeResultModel::class.java)
                .onErrorResumeNext {
                    Single.just(VerifyQrCodeResultModel.Failure(it.message))
                }
    }
}
