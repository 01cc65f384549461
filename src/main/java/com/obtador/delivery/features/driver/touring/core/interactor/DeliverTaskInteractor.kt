/*
 * Declares the use case that validates a task as delivered and streams its results.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.DeliverTaskResultModel
import io.reactivex.Observable

internal interface DeliverTaskInteractor {
    operator fun invoke(taskId: Int): Observable<DeliverTaskResultModel>
}
