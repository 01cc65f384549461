/*
 * Asks the repository to mark a task's client as called and turns the outcome into a
 * CallClientResultModel, so callers never see an error signal.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.CallClientResultModel
import com.obtador.delivery.features.driver.touring.core.repository.CallClientRepository
import io.reactivex.Single

internal class CallClientInteractorImpl(
    private val repository: CallClientRepository
) : CallClientInteractor {
    override operator fun invoke(taskId: Int): Single<CallClientResultModel> {
        return repository(taskId = taskId, isClientCalled = true)
                .toSingle { CallClientResultModel.Success }
                .cast(CallClientResultModel::class.java)
                .onErrorResumeNext {
                    // Any repository error becomes a Failure carrying the throwable's message,
                    // which may be null.
                    Single.just(CallClientResultModel.Failure(message = it.message))
                }
    }
}
