/*
 * Checks a QR code with the server and returns its hub id wrapped in a Result. getVerifyQrCode
 * calls a lazily created Retrofit client for GET qrcode/{code} and maps each JSON body to the
 * remote model. Any error becomes a failed Result rather than an error signal. HTTP errors are
 * wrapped in QrCodeServiceException, carrying the API error code when the body has one.
 */
package com.obtador.delivery.network.retrofit.qrcode

import com.obtador.delivery.network.common.ApiError
import com.obtador.delivery.network.qrcode.QrCodeService
import com.obtador.delivery.network.qrcode.QrCodeServiceException
import com.obtador.delivery.network.qrcode.model.VerifyQrCodeRemoteModel
import com.obtador.delivery.network.retrofit.qrcode.model.VerifyQrCodeJsonModel
import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class QrCodeServiceImpl(private val retrofit: Retrofit) : QrCodeService {
    override fun getVerifyQrCode(code: String): Observable<Result<VerifyQrCodeRemoteModel>> {
        return client.getVerifyQrCode(code)
            .map { Result.success(toVerifyQrCodeRemoteModel(it)) }
            .onErrorReturn { Result.failure(handleError(it)) }
    }

    // Wraps HTTP errors, carrying the API error code when the error body has one.
    private fun handleError(throwable: Throwable): Throwable = when (throwable) {
        is HttpException -> {
            // A missing error body or a content length of zero or less skips parsing and gives a
            // null code; a body that parses to no ApiError also gives a null code.
            throwable.response()
                ?.errorBody()
                ?.takeIf { it.contentLength() > 0 }
                ?.let { body -> QrCodeServiceException(ApiError.fromSource(body.source())?.code, throwable) }
                ?: QrCodeServiceException(null, throwable)
        }
        else -> throwable
    }

    /**
     * The JSON hubId becomes the remote model's hubId.
     */
    private fun toVerifyQrCodeRemoteModel(model: VerifyQrCodeJsonModel) = VerifyQrCodeRemoteModel(
        hubId = model.hubId
    )

    /**
     * Built on first access, so constructing the service does not create the client.
     */
    private val client: QrCodeClient by lazy { retrofit.create(QrCodeClient::class.java) }

    private interface QrCodeClient {

        @GET("qrcode/{code}")
        fun getVerifyQrCode(@Path("code") code: String): Observable<VerifyQrCodeJsonModel>
    }
}
