/*
 * Saves bag stickers' drop-off state through the repository and maps the reply to a result model;
 * inputs become data models sent in one saveBags call, and the response's success flag picks
 * Success or Failure.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.BagStickerDroppedOff
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model.SaveBagStickersDroppedOffResultModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.SaveBagStickersDroppedOffRepository
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.repository.model.BagStickerDroppedOffDataModel
import io.reactivex.Observable

class SaveBagStickersDroppedOffInteractorImpl(
    private val repository: SaveBagStickersDroppedOffRepository
) : SaveBagStickersDroppedOffInteractor {
    /**
     * Errors become Failure carrying the error message, or an empty string if it has none, so
     * subscribers get a value rather than an error event.
     */
    override fun invoke(bagStickersDroppedOff: List<BagStickerDroppedOff>): Observable<SaveBagStickersDroppedOffResultModel> =
        repository.saveBags(bagStickersDroppedOff.map { it.toBagStickerDroppedOffDataModel() })
            .map { response ->
                if (response.success) {
                    // The flag comes from the input, not the response: flags [true, false] give
                    // false, and an empty list gives true.
                    SaveBagStickersDroppedOffResultModel.Success(isAllDroppedOff = bagStickersDroppedOff.all { it.isDroppedOff })
                } else {
                    // A rejected response leaves the message null.
                    SaveBagStickersDroppedOffResultModel.Failure()
                }
            }
            .cast(SaveBagStickersDroppedOffResultModel::class.java)
            .onErrorReturn { SaveBagStickersDroppedOffResultModel.Failure(message = it.message.orEmpty()) }

    private fun BagStickerDroppedOff.toBagStickerDroppedOffDataModel(): BagStickerDroppedOffDataModel = BagStickerDroppedOffDataModel(
        bagPosition = bagPosition,
        taskName = taskName,
        isDroppedOff = isDroppedOff
    )
}
