/*
 * Contract for checking a verification code against a list of bag-sticker verification statuses;
 * the verdict is emitted as an Observable of CheckBagStickerVerificationCodeResultModel.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerVerificationCodeStatus
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.CheckBagStickerVerificationCodeResultModel
import io.reactivex.Observable

interface CheckBagStickerVerificationCodeInteractor {

    operator fun invoke(
        verificationCode: String,
        bagStickerVerificationCodeStatuses: List<BagStickerVerificationCodeStatus>
    ): Observable<CheckBagStickerVerificationCodeResultModel>
}
