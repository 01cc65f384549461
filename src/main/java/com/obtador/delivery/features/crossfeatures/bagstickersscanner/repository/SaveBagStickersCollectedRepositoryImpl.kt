/*
 * Saves collected bag stickers. Each sticker is mapped to a local bag record, and the whole list
 * goes to the bag storage in one write. The storage result is wrapped in a save data model. Any
 * storage error surfaces as a save-collected exception.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.repository

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.SaveBagStickersCollectedException
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.SaveBagStickersCollectedRepository
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.BagStickerCollectedDataModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.SaveBagStickersCollectedDataModel
import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.bag.model.BagLocalModel
import io.reactivex.Observable

class SaveBagStickersCollectedRepositoryImpl(private val bagStorage: BagStorage) :
    SaveBagStickersCollectedRepository {

    override fun saveBags(bagStickers: List<BagStickerCollectedDataModel>)
            : Observable<SaveBagStickersCollectedDataModel> {
        // The exception object is built when saveBags is called, not when an error occurs. The
        // storage's original error is dropped.
        return bagStorage.setBags(bagStickers.map { it.toBagLocalModel() })
            .onErrorResumeNext(Observable.error(SaveBagStickersCollectedException()))
            .map { SaveBagStickersCollectedDataModel(it) }
    }

    private fun BagStickerCollectedDataModel.toBagLocalModel(): BagLocalModel {
        // The fourth field is always false here; the dropped-off repository fills that slot from
        // isDroppedOff.
        return BagLocalModel(this.taskName, this.bagPosition, this.isCollected, false)
    }
}
