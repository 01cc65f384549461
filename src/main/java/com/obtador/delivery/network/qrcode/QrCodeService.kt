/*
 * Declares how to verify a code string, emitting each outcome as a Kotlin Result on an Observable.
 */
package com.obtador.delivery.network.qrcode

import com.obtador.delivery.network.qrcode.model.VerifyQrCodeRemoteModel
import io.reactivex.Observable
import kotlin.Result

interface QrCodeService {

    fun getVerifyQrCode(code: String): Observable<Result<VerifyQrCodeRemoteModel>>
}
