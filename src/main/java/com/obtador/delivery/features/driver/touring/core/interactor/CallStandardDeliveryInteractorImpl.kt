/*
 * Asks the repository to flag a task's standard delivery as called and maps the outcome to a
 * CallStandardDeliveryResultModel, so errors reach callers as values rather than as error signals.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.CallStandardDeliveryResultModel
import com.obtador.delivery.features.driver.touring.core.repository.CallStandardDeliveryRepository
import io.reactivex.Single

internal class CallStandardDeliveryInteractorImpl(
    private val repository: CallStandardDeliveryRepository
) : CallStandardDeliveryInteractor {
    override operator fun invoke(taskId: Int): Single<CallStandardDeliveryResultModel> {
        // Completion of this repository call is what produces Success; the value passed to
        // toSingle is built only at that point.
        return repository(taskId = taskId, isStandardDeliveryCalled = true)
                .toSingle { CallStandardDeliveryResultModel.Success }
                .cast(CallStandardDeliveryResultModel::class.java)
                .onErrorResumeNext {
                    // The throwable's message is passed through as is and may be null.
                    Single.just(CallStandardDeliveryResultModel.Failure(message = it.message))
                }
    }
}
