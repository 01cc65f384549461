/*
 * Contract for persisting which bag stickers were collected; the outcome is emitted as an
 * Observable of SaveBagStickersCollectedResultModel.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerCollected
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.SaveBagStickersCollectedResultModel
import io.reactivex.Observable

interface SaveBagStickersCollectedInteractor {

    operator fun invoke(bagStickersCollected: List<BagStickerCollected>): Observable<SaveBagStickersCollectedResultModel>
}
