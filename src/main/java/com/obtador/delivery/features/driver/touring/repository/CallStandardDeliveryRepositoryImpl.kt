/*
 * Stores whether standard delivery was called for a task in the local task record from
 * TaskStorage. The existing record is read, copied with only isStandardDeliveryCalled changed and
 * saved under the same id, so isClientCalled and clientNotReachedNotifiedAt keep their stored
 * values.
 */
package com.obtador.delivery.features.driver.touring.repository

import com.obtador.delivery.features.driver.touring.core.repository.CallStandardDeliveryException
import com.obtador.delivery.features.driver.touring.core.repository.CallStandardDeliveryRepository
import com.obtador.delivery.storage.task.GettingTaskByIdException
import com.obtador.delivery.storage.task.TaskStorage
import com.obtador.delivery.storage.task.model.TaskLocalModel
import io.reactivex.Completable

class CallStandardDeliveryRepositoryImpl(
    private val taskStorage: TaskStorage
) : CallStandardDeliveryRepository {

    override fun invoke(taskId: Int, isStandardDeliveryCalled: Boolean): Completable =
        taskStorage.getTaskById(taskId)
            .flatMapCompletable {
                taskStorage.setTask(
                    taskId,
                    it.copy(isStandardDeliveryCalled = isStandardDeliveryCalled)
                )
            }
            .onErrorResumeNext {
                // A GettingTaskByIdException means no record could be read, so a new one is built
                // with isClientCalled false and no notification time. For example, invoke(3, true)
                // yields id 3 with only the standard-delivery flag set. Other errors are wrapped
                // in CallStandardDeliveryException with the original as cause.
                when (it) {
                    is GettingTaskByIdException -> taskStorage.setTask(
                        taskId,
                        TaskLocalModel(
                            id = taskId,
                            isClientCalled = false,
                            isStandardDeliveryCalled = isStandardDeliveryCalled,
                            clientNotReachedNotifiedAt = null
                        )
                    )
                    else -> Completable.error(CallStandardDeliveryException(cause = it))
                }
            }
}
