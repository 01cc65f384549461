/*
 * failTask takes a task id together with a TaskFailureBodyDataModel body and returns an Observable
 * of FailTaskDataModel.
 */
package com.obtador.delivery.features.driver.touring.core.repository

import com.obtador.delivery.features.driver.touring.core.repository.model.FailTaskDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskFailureBodyDataModel
import io.reactivex.Observable

interface FailTaskRepository {
    /**
     * The result carries just a success boolean, so a false flag is a value and is distinct from
     * an onError signal on the stream.
     */
    fun failTask(
        taskId: Int,
        body: TaskFailureBodyDataModel
    ): Observable<FailTaskDataModel>
}
