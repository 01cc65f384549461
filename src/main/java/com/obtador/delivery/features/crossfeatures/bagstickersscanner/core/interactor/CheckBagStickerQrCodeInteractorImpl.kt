/*
 * Classifies a scanned QR code synchronously: the first status whose qrCode equals it decides the
 * result, which Observable.just emits once before completing.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerQrCodeStatus
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.CheckBagStickerQrCodeResultModel
import io.reactivex.Observable

class CheckBagStickerQrCodeInteractorImpl : CheckBagStickerQrCodeInteractor {

    override fun invoke(
        qrCode: String,
        bagStickerQrCodeStatuses: List<BagStickerQrCodeStatus>
    ): Observable<CheckBagStickerQrCodeResultModel> =
        Observable.just(
            bagStickerQrCodeStatuses
                .firstOrNull { it.qrCode == qrCode }
                ?.let {
                    // A match already marked checked gives AlreadyChecked, otherwise Success; no
                    // match, including an empty list, gives Failure. With duplicate codes only the
                    // first entry counts, so a later checked copy is ignored.
                    if (it.isChecked) CheckBagStickerQrCodeResultModel.AlreadyChecked
                    else CheckBagStickerQrCodeResultModel.Success
                }
                ?: CheckBagStickerQrCodeResultModel.Failure
        )
}
