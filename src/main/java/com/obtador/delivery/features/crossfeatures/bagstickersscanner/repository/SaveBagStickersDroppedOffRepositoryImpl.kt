/*
 * Saves dropped-off bag stickers one task at a time. Every sticker becomes a record marked
 * collected, records are grouped by task name, and each group gets its own storage write. The
 * Boolean results are gathered and reduced to one flag, which is true only if every write
 * succeeded. Any storage error becomes a save-dropped-off exception.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.repository

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.SaveBagStickersDroppedOffException
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.SaveBagStickersDroppedOffRepository
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.BagStickerDroppedOffDataModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.SaveBagStickersDroppedOffDataModel
import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.bag.model.BagLocalModel
import io.reactivex.Observable

class SaveBagStickersDroppedOffRepositoryImpl(private val bagStorage: BagStorage) :
    SaveBagStickersDroppedOffRepository {

    override fun saveBags(bagStickers: List<BagStickerDroppedOffDataModel>)
            : Observable<SaveBagStickersDroppedOffDataModel> {
        // Stickers for tasks A, B, A give two writes: A with two records and B with one. Result
        // order does not affect the all check. An empty input makes no writes and reports true.
        return Observable.fromIterable(
            bagStickers
                .map { it.toBagLocalModel() }
                .groupBy { it.taskName }
                .toList()
        )
            .flatMap { bagStorage.setBags(it.first, it.second) }
            .onErrorResumeNext(Observable.error(SaveBagStickersDroppedOffException()))
            .toList()
            .map { SaveBagStickersDroppedOffDataModel(it.all { isSuccess -> isSuccess }) }
            .toObservable()
    }

    private fun BagStickerDroppedOffDataModel.toBagLocalModel(): BagLocalModel {
        return BagLocalModel(this.taskName, this.bagPosition, true, this.isDroppedOff)
    }
}
