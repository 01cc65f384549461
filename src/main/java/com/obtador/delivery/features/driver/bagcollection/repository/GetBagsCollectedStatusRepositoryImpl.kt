/*
 * Reads the stored bags once and maps each one to its task name, bag position and collected flag.
 * Only the first emission of the storage stream is used. An empty stream or a storage error
 * becomes GetBagsCollectedStatusException, carrying the original message and cause.
 */
package com.obtador.delivery.features.driver.bagcollection.repository

import com.obtador.delivery.features.driver.bagcollection.core.BagCollectedStatusDataModel
import com.obtador.delivery.features.driver.bagcollection.core.GetBagsCollectedStatusException
import com.obtador.delivery.features.driver.bagcollection.core.GetBagsCollectedStatusRepository
import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.bag.model.BagLocalModel
import io.reactivex.Single

class GetBagsCollectedStatusRepositoryImpl(
    private val bagStorage: BagStorage
) : GetBagsCollectedStatusRepository {

    override fun invoke(): Single<List<BagCollectedStatusDataModel>> {
        return bagStorage.getBags()
            .firstOrError()
            .onErrorResumeNext { e: Throwable ->
                Single.error(toGetBagsCollectedStatusException(e))
            }
            .map { listOfBagLocalModel ->
                listOfBagLocalModel.map { bagLocalModel ->
                    toBagCollectedStatusDataModel(bagLocalModel)
                }
            }

    }

    private fun toBagCollectedStatusDataModel(
        bagLocalModel: BagLocalModel
    ): BagCollectedStatusDataModel {
        return BagCollectedStatusDataModel(
            taskName = bagLocalModel.taskName,
            bagPosition = bagLocalModel.bagPosition,
            isCollected = bagLocalModel.isCollected
        )
    }

    private fun toGetBagsCollectedStatusException(
        error: Throwable
    ): GetBagsCollectedStatusException {
        return GetBagsCollectedStatusException(
            message = error.message,
            cause = error
        )
    }
}
