package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.BagStickerCollectedDataModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.SaveBagStickersCollectedDataModel
import io.reactivex.Observable

/**
 * Repository which persist informations about collected bags.
 */
interface SaveBagStickersCollectedRepository {

    /**
     * Save the scanned bags.
     *
     * @param bagStickers The scanned bags.
     *
     * @return Observable which emit a SaveBagStickersCollectedDataModel.
     */
    fun saveBags(bagStickers: List<BagStickerCollectedDataModel>): Observable<SaveBagStickersCollectedDataModel>
}
