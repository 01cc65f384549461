/*
 * Declares the use case that reports a task as failed, with a reason and optional details.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.FailTaskResultModel
import io.reactivex.Observable

internal interface FailTaskInteractor {
    operator fun invoke(taskId: Int, reason: String, details: String?): Observable<FailTaskResultModel>
}
