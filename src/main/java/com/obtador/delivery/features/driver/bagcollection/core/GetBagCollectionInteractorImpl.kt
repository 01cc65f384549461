package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.driver.bagcollection.core.model.BagModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagCollectionErrorModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagCollectionResultModel
import com.obtador.delivery.features.driver.bagcollection.core.model.TaskModel
import io.reactivex.Single
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Maps the repository's bag collection into the screen model. Server times are UTC and are
 * converted to the injected clock's zone.
 */
class GetBagCollectionInteractorImpl(
    private val repository: GetBagCollectionRepository,
    private val clock: Clock
) : GetBagCollectionInteractor {

    /**
     * No task gives Failure(EmptyListOfTask); errors give Failure(Default(message)), so the
     * Single never errors. The tour is express when any task has the EXPRESS tag, and
     * deliverBefore is the earliest of the tasks.
     */
    override fun invoke(): Single<GetBagCollectionResultModel> {
        return repository()
            .map { bagCollection ->
                if (bagCollection.tasks.isEmpty()) {
                    GetBagCollectionResultModel.Failure(GetBagCollectionErrorModel.EmptyListOfTask)
                } else {
                    GetBagCollectionResultModel.Success(
                        assignationDate = bagCollection.assignationDate.toZone(),
                        isExpress = bagCollection.tasks.any { it.tags.contains(TAG_EXPRESS) },
                        deliverBefore = bagCollection.tasks.minOf { it.deliverBefore }.toZone(),
                        tasks = bagCollection.tasks.map { it.toTaskModel() }
                    )
                }
            }
            .onErrorReturn { GetBagCollectionResultModel.Failure(GetBagCollectionErrorModel.Default(it.message)) }
    }

    private fun TaskDataModel.toTaskModel() = TaskModel(
        id = id,
        taskName = name,
        bagCount = totalBagsNumber,
        bags = bags.map { it.toBagModel() }
    )

    private fun BagDataModel.toBagModel() = BagModel(
        bagPosition = bagPosition,
        aisle = aisle,
        level = level,
        position = position,
        qrCode = qrCode,
        verificationCode = verificationCode,
        isCollected = isCollected
    )

    // Converts a UTC date-time to the clock's zone.
    private fun LocalDateTime.toZone(): LocalDateTime =
        atZone(ZoneOffset.UTC).withZoneSameInstant(clock.zone).toLocalDateTime()

    private companion object {
        const val TAG_EXPRESS = "EXPRESS"
    }
}
