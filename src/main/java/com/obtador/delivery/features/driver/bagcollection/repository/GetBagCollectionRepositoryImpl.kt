/*
 * Loads the current driver's bag collection from the worker service and merges it with the locally
 * stored bag state. The driver is resolved first, and its id drives the remote request. That
 * request is zipped with the stored bag list so both arrive as one pair, and only the first pair
 * is used. The remote model is then mapped into data models, where each bag's collected flag is
 * looked up locally by task name and bag position. A failed driver lookup or a failed remote
 * result is wrapped in GetBagCollectionException.
 */
package com.obtador.delivery.features.driver.bagcollection.repository

import com.obtador.delivery.features.driver.bagcollection.core.BagCollectionDataModel
import com.obtador.delivery.features.driver.bagcollection.core.BagDataModel
import com.obtador.delivery.features.driver.bagcollection.core.GetBagCollectionException
import com.obtador.delivery.features.driver.bagcollection.core.GetBagCollectionRepository
import com.obtador.delivery.features.driver.bagcollection.core.TaskDataModel
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.network.worker.models.BagCollectionRemoteModel
import com.obtador.delivery.network.worker.models.TaskRemoteModel
import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.bag.model.BagLocalModel
import com.obtador.delivery.storage.worker.DriverStorage
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class GetBagCollectionRepositoryImpl(
    private val workerService: WorkerService,
    private val driverStorage: DriverStorage,
    private val bagStorage: BagStorage
) : GetBagCollectionRepository {

    override fun invoke(): Single<BagCollectionDataModel> {
        // firstOrError turns the driver stream into a single value. An empty stream becomes a
        // NoSuchElementException, which the next step wraps.
        return driverStorage.getCurrentDriver()
            .firstOrError()
            .onErrorResumeNext { e: Throwable ->
                Single.error(toGetBagCollectionException(e))
            }
            .flatMap { driver ->
                val bagCollectionObservable = workerService.getBagCollection(driver.id)
                val bagsObservable = bagStorage.getBags()

                // zip pairs the first emission of each source, so firstOrError waits until both
                // the remote result and the stored bags have emitted once. Errors raised here do
                // not pass through the earlier onErrorResumeNext, which sits before the flatMap.
                Observable.zip(
                    bagCollectionObservable,
                    bagsObservable
                ) { bagCollectionRemoteModelResult: Result<BagCollectionRemoteModel>,
                    listOfBagLocalModel: List<BagLocalModel> ->
                    bagCollectionRemoteModelResult to listOfBagLocalModel
                }.firstOrError()
            }
            .map { (result, listOfBagLocalModel) ->
                result.getOrNull()?.let {
                    toBagCollectionDataModel(
                        it,
                        listOfBagLocalModel
                    )
                } ?: throw toGetBagCollectionException(result.exceptionOrNull())
            }
    }

    private fun toBagCollectionDataModel(
        model: BagCollectionRemoteModel,
        bagLocalModels: List<BagLocalModel>
    ): BagCollectionDataModel {
        return BagCollectionDataModel(
            assignationDate = toLocalDateTime(value = model.assignationDate),
            tasks = model.tasks.map { taskRemoteModel ->
                toTaskDataModel(
                    taskRemoteModel = taskRemoteModel,
                    bagLocalModels = bagLocalModels
                )
            }
        )
    }

    private fun toTaskDataModel(
        taskRemoteModel: TaskRemoteModel,
        bagLocalModels: List<BagLocalModel>
    ): TaskDataModel {
        return TaskDataModel(
            id = taskRemoteModel.id,
            name = taskRemoteModel.taskName,
            totalBagsNumber = taskRemoteModel.totalBagsNumber,
            bags = taskRemoteModel.bags.map { bagRemoteModel ->
                val bag = bagLocalModels.firstOrNull { localModel ->
                    localModel.bagPosition == bagRemoteModel.bagPosition
                            && localModel.taskName == taskRemoteModel.taskName
                }

                BagDataModel(
                    bagPosition = bagRemoteModel.bagPosition,
                    aisle = bagRemoteModel.aisle,
                    level = bagRemoteModel.level,
                    position = bagRemoteModel.position,
                    qrCode = bagRemoteModel.qrCode,
                    verificationCode = bagRemoteModel.verificationCode,
                    isCollected = bag?.isCollected ?: false
                )
            },
            tags = taskRemoteModel.tags,
            deliverBefore = toLocalDateTime(value = taskRemoteModel.deliverBefore)
        )
    }

    private fun toGetBagCollectionException(error: Throwable?): GetBagCollectionException {
        // A WorkerServiceException contributes its code as the message, and any other error
        // contributes its own message. A null error gives both a null message and a null cause.
        val message = if (error == null) {
            null
        } else {
            when (error) {
                is WorkerServiceException -> error.code
                else -> {
                    error.message
                }
            }
        }

        return GetBagCollectionException(
            message,
            error
        )
    }

    private fun toLocalDateTime(value: String): LocalDateTime {
        // LocalDateTime.parse keeps only the date and wall-clock time, even though ISO_DATE_TIME
        // also accepts an offset or zone. Unparsable text throws DateTimeParseException, which
        // inside the map becomes the stream's error.
        return LocalDateTime.parse(
            value,
            DateTimeFormatter.ISO_DATE_TIME
        )
    }
}
