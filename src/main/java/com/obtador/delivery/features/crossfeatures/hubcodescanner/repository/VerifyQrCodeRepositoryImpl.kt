/*
 * Verifies a scanned code through the QR code service and returns the hub id it resolves to,
 * reporting every failure as a VerifyQrCodeException. The service stream is first cut down to a
 * single reply and its stream errors are wrapped. The reply is then unpacked in flatMap, where a
 * failed result becomes the same exception type.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.repository

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.repository.VerifyQrCodeException
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.repository.VerifyQrCodeRepository
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.repository.model.VerifyQrCodeDataModel
import com.obtador.delivery.network.qrcode.QrCodeService
import com.obtador.delivery.network.qrcode.QrCodeServiceException
import com.obtador.delivery.network.qrcode.model.VerifyQrCodeRemoteModel

import io.reactivex.Single

class VerifyQrCodeRepositoryImpl(private val qrCodeService: QrCodeService) : VerifyQrCodeRepository {
  override fun invoke(code: String): Single<VerifyQrCodeDataModel> {
    return qrCodeService
      .getVerifyQrCode(code)
      .singleOrError()
      .onErrorResumeNext { Single.error(it.toVerifyQrCodeException()) }
      .flatMap { response ->
        val content = response.getOrNull()
        if (content != null) {
          Single.just(content.toVerifyQrCodeDataModel())
        } else {
          Single.error(response.exceptionOrNull().toVerifyQrCodeException())
        }
      }
  }

  /**
   * A service error passes its code as the first argument, any other throwable passes its message,
   * and null passes null for both.
   */
  private fun Throwable?.toVerifyQrCodeException(): VerifyQrCodeException {
    return when (this) {
      null -> VerifyQrCodeException(null, null)
      is QrCodeServiceException -> {
        VerifyQrCodeException(code, this)
      }
      else -> {
        VerifyQrCodeException(message, this)
      }
    }
  }

  private fun VerifyQrCodeRemoteModel.toVerifyQrCodeDataModel(): VerifyQrCodeDataModel {
    return VerifyQrCodeDataModel(hubId = hubId)
  }
}
