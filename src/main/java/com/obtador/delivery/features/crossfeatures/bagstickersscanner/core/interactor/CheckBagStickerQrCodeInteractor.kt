/*
 * Contract for checking a scanned bag-sticker QR code against a list of sticker statuses; the
 * result is emitted as an Observable of CheckBagStickerQrCodeResultModel.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerQrCodeStatus
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.CheckBagStickerQrCodeResultModel
import io.reactivex.Observable

interface CheckBagStickerQrCodeInteractor {

    operator fun invoke(
        qrCode: String,
        bagStickerQrCodeStatuses: List<BagStickerQrCodeStatus>
    ): Observable<CheckBagStickerQrCodeResultModel>
}
