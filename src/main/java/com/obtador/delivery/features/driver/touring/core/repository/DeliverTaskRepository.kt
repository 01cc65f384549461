/*
 * validateTask takes a task id and returns an Observable of DeliverTaskDataModel, whose only
 * content is a non-null success flag.
 */
package com.obtador.delivery.features.driver.touring.core.repository

import com.obtador.delivery.features.driver.touring.core.repository.model.DeliverTaskDataModel
import io.reactivex.Observable

interface DeliverTaskRepository {
    fun validateTask(
        taskId: Int
    ): Observable<DeliverTaskDataModel>
}
