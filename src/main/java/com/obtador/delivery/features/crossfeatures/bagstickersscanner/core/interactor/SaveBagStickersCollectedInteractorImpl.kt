/*
 * Maps each collected bag sticker to a repository data model, saves the list through
 * SaveBagStickersCollectedRepository and turns the repository's answer into a success or failure
 * result.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerCollected
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.SaveBagStickersCollectedResultModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.SaveBagStickersCollectedRepository
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.BagStickerCollectedDataModel
import io.reactivex.Observable

class SaveBagStickersCollectedInteractorImpl(private val repository: SaveBagStickersCollectedRepository) :
    SaveBagStickersCollectedInteractor {

    override fun invoke(bagStickersCollected: List<BagStickerCollected>): Observable<SaveBagStickersCollectedResultModel> =
        repository.saveBags(bagStickersCollected.map { it.toBagStickerCollectedDataModel() })
            .map {
                if (it.success) {
                    // isAllCollected comes from the input list, not the repository reply: two
                    // collected bags give true, any uncollected bag gives false, and an empty list
                    // gives true.
                    SaveBagStickersCollectedResultModel.Success(isAllCollected = bagStickersCollected.all { bag -> bag.isCollected })
                } else SaveBagStickersCollectedResultModel.Failure()
            }
            .cast(SaveBagStickersCollectedResultModel::class.java)
            .onErrorReturn { SaveBagStickersCollectedResultModel.Failure(it.message ?: "") }

    /**
     * Copies only position, task name and collected flag into the repository model.
     */
    private fun BagStickerCollected.toBagStickerCollectedDataModel() = BagStickerCollectedDataModel(
        bagPosition = bagPosition,
        taskName = taskName,
        isCollected = isCollected
    )
}
