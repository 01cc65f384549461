/*
 * Sends a task failure to the repository and maps each response to a FailTaskResultModel. The
 * reason and details are packed into the request body. An unsuccessful response or an error
 * becomes a Failure instead of an error signal.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.FailTaskResultModel
import com.obtador.delivery.features.driver.touring.core.repository.FailTaskRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskFailureBodyDataModel
import io.reactivex.Observable

internal class FailTaskInteractorImpl(
    private val repository: FailTaskRepository
) : FailTaskInteractor {
    override operator fun invoke(taskId: Int, reason: String, details: String?): Observable<FailTaskResultModel> {
        return repository.failTask(
                taskId = taskId,
                body = TaskFailureBodyDataModel(reason, details)
        )
                .map {
                    if (it.success) FailTaskResultModel.Success
                    else FailTaskResultModel.Failure()
                }
                .onErrorReturn {
                    // After an error, this Failure is the last item the stream emits before it
                    // completes.
                    FailTaskResultModel.Failure(it.message)
                }
    }
}
