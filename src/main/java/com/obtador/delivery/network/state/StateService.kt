/*
 * Declares a worker-state lookup by id as a stream of Result-wrapped values.
 */
package com.obtador.delivery.network.state

import com.obtador.delivery.network.state.models.StateWorkerRemoteModel

import io.reactivex.Observable

import kotlin.Result

interface StateService {

    fun getStateWorker(workerId: Int): Observable<Result<StateWorkerRemoteModel>>

}
