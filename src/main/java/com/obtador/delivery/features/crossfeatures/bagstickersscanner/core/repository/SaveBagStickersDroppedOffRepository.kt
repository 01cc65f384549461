package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.BagStickerDroppedOffDataModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.SaveBagStickersDroppedOffDataModel
import io.reactivex.Observable

/**
 * Repository which persist informations about dropped off bags.
 */
interface SaveBagStickersDroppedOffRepository {

    /**
     * Save the scanned bags.
     *
     * @param bagStickers The scanned bags.
     *
     * @return Observable which emit a SaveBagStickersDroppedOffDataModel.
     */
    fun saveBags(bagStickers: List<BagStickerDroppedOffDataModel>): Observable<SaveBagStickersDroppedOffDataModel>
}
