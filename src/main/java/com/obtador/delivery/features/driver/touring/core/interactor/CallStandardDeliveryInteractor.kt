/*
 * Declares the use case that flags a standard delivery call for a task and emits one result.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.CallStandardDeliveryResultModel
import io.reactivex.Single

internal interface CallStandardDeliveryInteractor {
    operator fun invoke(taskId: Int): Single<CallStandardDeliveryResultModel>
}
