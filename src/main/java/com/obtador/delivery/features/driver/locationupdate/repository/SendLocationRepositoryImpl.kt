/*
 * Sends a latitude and longitude for the current driver. It reads the stored driver first, passes
 * the driver id as the worker id to putLocate, and then unwraps the call's result into
 * SendLocationDataModel. A storage failure or a failed result ends the stream with
 * SendLocationException, keeping the original error as its cause.
 */
package com.obtador.delivery.features.driver.locationupdate.repository

import com.obtador.delivery.features.driver.locationupdate.core.repository.SendLocationException
import com.obtador.delivery.features.driver.locationupdate.core.repository.SendLocationRepository
import com.obtador.delivery.features.driver.locationupdate.core.repository.model.SendLocationDataModel
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.network.worker.WorkerServiceException
import com.obtador.delivery.network.worker.models.LocateBodyRemoteModel
import com.obtador.delivery.storage.worker.DriverStorage
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Send driver location repository implementation.
 */
class SendLocationRepositoryImpl(
    private val driverStorage: DriverStorage,
    private val workerService: WorkerService
) : SendLocationRepository {

    override fun sendLocation(
        latitude: Double,
        longitude: Double
    ): Observable<SendLocationDataModel> {
        // Only storage errors are wrapped at this point; errors emitted by putLocate itself pass
        // on unchanged.
        return driverStorage.getCurrentDriver()
            .onErrorResumeNext(
                Function { throwable ->
                    Observable.error(SendLocationException(cause = throwable))
                }
            )
            .flatMap { driverDataModel ->
                workerService.putLocate(
                    workerId = driverDataModel.id,
                    locateBody = LocateBodyRemoteModel(
                        latitude = latitude,
                        longitude = longitude
                    )
                )
            }.flatMap { result ->
                result.getOrNull()?.let {
                    // Any non-null value from getOrNull is emitted, so false gives
                    // SendLocationDataModel(false), which the interactor reports as Failure; a
                    // null value leads to the error branch.
                    Observable.just(SendLocationDataModel(it))
                } ?: Observable.error(
                    SendLocationException(
                        message = result.exceptionOrNull()?.let {
                            // A WorkerServiceException contributes its code as the message, other
                            // exceptions contribute their message text, and a missing exception
                            // leaves the message null.
                            if (it is WorkerServiceException) it.code else it.message
                        },
                        cause = result.exceptionOrNull()
                    )
                )
            }
    }
}
