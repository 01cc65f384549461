/*
 * Reads the current driver from storage, asks the network for that driver's state by id, and maps
 * the reply to a StateDataModel. Failures from reading the driver and failed network Results both
 * reach the caller as GetStateException.
 */
package com.obtador.delivery.features.driver.state.repository

import com.obtador.delivery.features.driver.state.core.repository.GetStateException
import com.obtador.delivery.features.driver.state.core.repository.GetStateRepository
import com.obtador.delivery.features.driver.state.core.repository.StateDataModel
import com.obtador.delivery.network.state.StateServiceException
import com.obtador.delivery.network.state.models.StateWorkerRemoteModel
import com.obtador.delivery.storage.worker.models.DriverLocalModel
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Result

internal class GetStateRepositoryImpl(
        private val getCurrentDriverFromStorage: () -> Observable<DriverLocalModel>,
        private val getStateFromNetwork: (Int) -> Observable<Result<StateWorkerRemoteModel>>
) : GetStateRepository {

    override fun invoke(): Single<StateDataModel> {
        return getCurrentDriverFromStorage()
                .singleOrError()
                .onErrorResumeNext { Single.error(it.toGetStateException()) }
                .flatMap { getStateFromNetwork(it.id).singleOrError() }
                .flatMap { result ->
                    result.getOrNull()?.let {
                        Single.just(it.toStateDataModel())
                    } ?: Single.error(result.exceptionOrNull()?.toGetStateException())
                }
    }

    private fun StateWorkerRemoteModel.toStateDataModel() =
            StateDataModel(
                    state = state,
                    thresholdInSecond = pullThreshold
            )

    /**
     * The receiver is nullable, so a null throwable gives a GetStateException with no message and
     * no cause; a StateServiceException uses its code as the message.
     */
    private fun Throwable?.toGetStateException() =
            GetStateException(
                    message = when (this) {
                        null -> null
                        is StateServiceException -> this.code
                        else -> this.message
                    },
                    cause = this
            )

}
