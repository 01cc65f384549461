/*
 * Declares the use case that marks a task's client as called and reports the outcome as one
 * result.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.CallClientResultModel
import io.reactivex.Single

internal interface CallClientInteractor {
    operator fun invoke(taskId: Int): Single<CallClientResultModel>
}
