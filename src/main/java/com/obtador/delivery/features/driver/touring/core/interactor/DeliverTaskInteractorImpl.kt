/*
 * Validates a task through the repository and converts each response into a
 * DeliverTaskResultModel, turning both unsuccessful responses and stream errors into Failure
 * values.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.DeliverTaskResultModel
import com.obtador.delivery.features.driver.touring.core.repository.DeliverTaskRepository
import io.reactivex.Observable

internal class DeliverTaskInteractorImpl(
    private val repository: DeliverTaskRepository
) : DeliverTaskInteractor {
    override operator fun invoke(taskId: Int): Observable<DeliverTaskResultModel> {
        return repository.validateTask(taskId)
                .map {
                    // A response whose success flag is false becomes a Failure built without a
                    // message argument.
                    if (it.success) DeliverTaskResultModel.Success
                    else DeliverTaskResultModel.Failure()
                }
                .onErrorReturn {
                    // onErrorReturn emits this single Failure and then completes the stream, so no
                    // later responses arrive after an error.
                    DeliverTaskResultModel.Failure(it.message)
                }
    }
}
