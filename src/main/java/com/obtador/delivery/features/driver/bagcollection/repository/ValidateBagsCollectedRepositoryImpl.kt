/*
 * Tells the worker service that the current driver's bags are collected and maps each response
 * into a success flag. flatMap sends a new request for every emission of the driver stream, so the
 * result can emit more than once. Any failure, whether from storage, the service or a failed
 * result, is replaced by a ValidateBagsCollectedException that carries no cause.
 */
package com.obtador.delivery.features.driver.bagcollection.repository

import com.obtador.delivery.features.driver.bagcollection.core.ValidateBagsCollectedDataModel
import com.obtador.delivery.features.driver.bagcollection.core.ValidateBagsCollectedException
import com.obtador.delivery.features.driver.bagcollection.core.ValidateBagsCollectedRepository
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage
import io.reactivex.Observable

internal class ValidateBagsCollectedRepositoryImpl(
    private val workerService: WorkerService,
    private val driverStorage: DriverStorage
) : ValidateBagsCollectedRepository {

    override fun bagsCollected(): Observable<ValidateBagsCollectedDataModel> {
        return driverStorage.getCurrentDriver()
            .flatMap { driver ->
                workerService.putBagsCollected(workerId = driver.id)
            }
            .map { result ->
                if (result.isSuccess) {
                    // A successful result that holds null reports success = false instead of
                    // failing.
                    result.getOrNull()?.let {
                        ValidateBagsCollectedDataModel(
                            success = it
                        )
                    } ?: ValidateBagsCollectedDataModel(
                        success = false
                    )
                } else {
                    throw ValidateBagsCollectedException()
                }
            }
            .onErrorResumeNext(
                Observable.error(ValidateBagsCollectedException())
            )
    }
}
