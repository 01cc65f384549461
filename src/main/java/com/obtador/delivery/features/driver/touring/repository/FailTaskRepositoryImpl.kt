/*
 * Reports a failed task to the server for the current driver. The driver id comes from
 * DriverStorage, the failure body is mapped to its remote model, and WorkerService.putTaskFailed
 * is called with both ids.
 */
package com.obtador.delivery.features.driver.touring.repository

import com.obtador.delivery.features.driver.touring.core.repository.FailTaskException
import com.obtador.delivery.features.driver.touring.core.repository.FailTaskRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.FailTaskDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskFailureBodyDataModel
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.network.worker.models.TaskFailureBodyRemoteModel
import com.obtador.delivery.storage.worker.DriverStorage
import io.reactivex.Observable

class FailTaskRepositoryImpl(
    private val service: WorkerService,
    private val driverStorage: DriverStorage
) : FailTaskRepository {

    /**
     * A null from getOrNull yields FailTaskDataModel(false). Errors from reading the driver, from
     * the call or from the mapping are all replaced by FailTaskException, and the original cause
     * is dropped.
     */
    override fun failTask(taskId: Int, body: TaskFailureBodyDataModel): Observable<FailTaskDataModel> =
        driverStorage.getCurrentDriver()
            .flatMap { service.putTaskFailed(it.id, taskId, body.toTaskFailureBodyRemoteModel()) }
            .map { it.getOrNull()?.let { FailTaskDataModel(it) } ?: FailTaskDataModel(false) }
            .onErrorResumeNext(Observable.error(FailTaskException()))

    /**
     * Copies reason and details positionally, so their order must match the constructor of
     * TaskFailureBodyRemoteModel.
     */
    private fun TaskFailureBodyDataModel.toTaskFailureBodyRemoteModel() =
        TaskFailureBodyRemoteModel(reason, details)
}
