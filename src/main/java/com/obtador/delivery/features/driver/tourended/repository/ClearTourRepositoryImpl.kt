/*
 * Wipes local tour data by clearing stored bags and then stored tasks, reporting every failure the
 * same way.
 */
package com.obtador.delivery.features.driver.tourended.repository

import com.obtador.delivery.features.driver.tourended.core.repository.ClearTourException
import com.obtador.delivery.features.driver.tourended.core.repository.ClearTourRepository
import com.obtador.delivery.storage.bag.BagStorage
import com.obtador.delivery.storage.task.TaskStorage

import io.reactivex.Completable

internal class ClearTourRepositoryImpl(
    private val bagStorage: BagStorage,
    private val taskStorage: TaskStorage
) : ClearTourRepository {

    override fun invoke(): Completable {
        // Tasks are cleared only once clearBags emits a value; an error from either step becomes a
        // ClearTourException without the original cause.
        return bagStorage.clearBags()
            .flatMapCompletable { taskStorage.clear() }
            .onErrorResumeNext { Completable.error(ClearTourException()) }
    }
}
