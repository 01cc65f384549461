/*
 * Reads the bags' drop-off state from BagStorage. Each BagLocalModel is converted into a
 * BagDroppedOffStatusDataModel holding the task name, bag position and drop-off flag.
 */
package com.obtador.delivery.features.driver.touring.repository

import com.obtador.delivery.features.driver.touring.core.repository.GetBagsDroppedOffStatusException
import com.obtador.delivery.features.driver.touring.core.repository.GetBagsDroppedOffStatusRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.BagDroppedOffStatusDataModel
import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.bag.model.BagLocalModel
import io.reactivex.Single

class GetBagsDroppedOffStatusRepositoryImpl(private val bagStorage: BagStorage) : GetBagsDroppedOffStatusRepository {

    /**
     * Only the first emission of getBags is used, and an emitted empty list gives an empty result.
     * If the stream ends without emitting or fails, the error is wrapped in
     * GetBagsDroppedOffStatusException before mapping.
     */
    override fun invoke(): Single<List<BagDroppedOffStatusDataModel>> =
        bagStorage.getBags()
            .firstOrError()
            .onErrorResumeNext { t -> Single.error(t.toGetBagsDroppedOffStatusException()) }
            .map { listOfBagLocalModel -> listOfBagLocalModel.map { it.toBagDroppedOffStatusDataModel() } }

    private fun BagLocalModel.toBagDroppedOffStatusDataModel() = BagDroppedOffStatusDataModel(
        taskName = taskName,
        bagPosition = bagPosition,
        isDroppedOff = isDroppedOff
    )

    /**
     * Keeps the original message and passes this throwable on as the cause.
     */
    private fun Throwable.toGetBagsDroppedOffStatusException() =
        GetBagsDroppedOffStatusException(message, this)
}
