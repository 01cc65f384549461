/*
 * Contract for saving which bag stickers were dropped off; the outcome is emitted as an Observable
 * of SaveBagStickersDroppedOffResultModel.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerDroppedOff
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.SaveBagStickersDroppedOffResultModel
import io.reactivex.Observable

interface SaveBagStickersDroppedOffInteractor {

    operator fun invoke(bagStickersDroppedOff: List<BagStickerDroppedOff>): Observable<SaveBagStickersDroppedOffResultModel>
}
