/*
 * Reads the current driver from storage and reduces it to a WorkerDataModel that holds only its
 * id.
 */
package com.obtador.delivery.features.splashscreen.tracker

import com.obtador.delivery.storage.worker.DriverStorage

import io.reactivex.Observable

class GetWorkerRepositoryImpl(
    private val driverStorage: DriverStorage
) : GetWorkerRepository {

    /**
     * Storage errors are swapped for a GetWorkerException that carries no message or cause.
     */
    override fun invoke(): Observable<WorkerDataModel> =
        driverStorage
            .getCurrentDriver()
            .onErrorResumeNext(Observable.error(GetWorkerException()))
            .map {
                WorkerDataModel(id = it.id)
            }
}
