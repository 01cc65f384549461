package com.obtador.delivery.features.login.tracker

import com.obtador.delivery.storage.worker.DriverStorage

import io.reactivex.Observable

/**
 * @see [GetWorkerInfoRepository].
 *
 * Reads a current Driver data and map it to [WorkerInfoDataModel] otherwise throws an exception.
 */
internal class GetWorkerInfoRepositoryImpl(
    private val driverStorage: DriverStorage
) : GetWorkerInfoRepository {

    /**
     * Any storage error becomes a GetWorkerInfoException with no message or cause, so the original
     * error is not kept.
     */
    override fun invoke(): Observable<WorkerInfoDataModel> = driverStorage.getCurrentDriver()
        .onErrorResumeNext(Observable.error(GetWorkerInfoException()))
        .map { WorkerInfoDataModel(it.id) }

}
