package com.obtador.delivery.features.login.tracker

import io.reactivex.Observable

/**
 * Gets some worker info from a current Driver.
 */
internal interface GetWorkerInfoRepository {

    /**
     * @return [Observable] that emits [WorkerInfoDataModel] if info exists or throws an exception otherwise.
     * @see [GetWorkerInfoException]
     */
    operator fun invoke(): Observable<WorkerInfoDataModel>

}
