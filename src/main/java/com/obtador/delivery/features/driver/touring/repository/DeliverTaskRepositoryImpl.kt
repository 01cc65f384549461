/*
 * Reports a task as delivered to the server for the current driver. The driver id comes from
 * DriverStorage and is sent with the task id to WorkerService.putTaskDelivered.
 */
package com.obtador.delivery.features.driver.touring.repository

import com.obtador.delivery.features.driver.touring.core.repository.DeliverTaskException
import com.obtador.delivery.features.driver.touring.core.repository.DeliverTaskRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.DeliverTaskDataModel
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage
import io.reactivex.Observable

class DeliverTaskRepositoryImpl(
    private val service: WorkerService,
    private val driverStorage: DriverStorage
) : DeliverTaskRepository {

    /**
     * A null from getOrNull maps to DeliverTaskDataModel(false). Any upstream error is replaced by
     * a DeliverTaskException that carries no cause.
     */
    override fun validateTask(taskId: Int): Observable<DeliverTaskDataModel> =
        driverStorage.getCurrentDriver()
            .flatMap { service.putTaskDelivered(it.id, taskId) }
            .map { it.getOrNull()?.let { DeliverTaskDataModel(it) } ?: DeliverTaskDataModel(false) }
            .onErrorResumeNext(Observable.error(DeliverTaskException()))
}
