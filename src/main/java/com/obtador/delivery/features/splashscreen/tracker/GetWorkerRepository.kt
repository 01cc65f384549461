/*
 * Supplies the current worker as a stream, invoked like a function.
 */
package com.obtador.delivery.features.splashscreen.tracker

import io.reactivex.Observable

interface GetWorkerRepository {

    operator fun invoke(): Observable<WorkerDataModel>
}
