/*
 * Classifies a verification code synchronously by exact string match against the statuses,
 * emitting a single result through Observable.just; the first matching entry decides, so
 * duplicates after it are never consulted.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerVerificationCodeStatus
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.CheckBagStickerVerificationCodeResultModel
import io.reactivex.Observable

class CheckBagStickerVerificationCodeInteractorImpl : CheckBagStickerVerificationCodeInteractor {

    override fun invoke(
        verificationCode: String,
        bagStickerVerificationCodeStatuses: List<BagStickerVerificationCodeStatus>
    ): Observable<CheckBagStickerVerificationCodeResultModel> =
        Observable.just(
            bagStickerVerificationCodeStatuses
                .firstOrNull { it.verificationCode == verificationCode }
                ?.let {
                    // Example: with one unchecked status for "A12", code "A12" gives Success; once
                    // that status is checked it gives AlreadyChecked; code "B7", or any code
                    // against an empty list, gives Failure.
                    if (it.isChecked) CheckBagStickerVerificationCodeResultModel.AlreadyChecked
                    else CheckBagStickerVerificationCodeResultModel.Success
                }
                ?: CheckBagStickerVerificationCodeResultModel.Failure
        )
}
