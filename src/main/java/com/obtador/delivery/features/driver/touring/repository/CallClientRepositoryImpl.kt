/*
 * Stores whether the client was called for a task in the local task record held by TaskStorage.
 * The record is read, copied with only isClientCalled changed and written back. If the read fails
 * with GettingTaskByIdException, a fresh record is written instead; any other error becomes
 * CallClientException.
 */
package com.obtador.delivery.features.driver.touring.repository

import com.obtador.delivery.features.driver.touring.core.repository.CallClientException
import com.obtador.delivery.features.driver.touring.core.repository.CallClientRepository
import com.obtador.delivery.storage.task.GettingTaskByIdException
import com.obtador.delivery.storage.task.TaskStorage
import com.obtador.delivery.storage.task.model.TaskLocalModel
import io.reactivex.Completable

class CallClientRepositoryImpl(
    private val taskStorage: TaskStorage
) : CallClientRepository {

    override fun invoke(taskId: Int, isClientCalled: Boolean): Completable =
        taskStorage.getTaskById(taskId)
            .flatMapCompletable {
                taskStorage.setTask(
                    taskId,
                    it.copy(isClientCalled = isClientCalled)
                )
            }
            .onErrorResumeNext {
                // This handler sits after flatMapCompletable, so it catches errors from both the
                // read and the write. A first call such as invoke(7, true) with no stored task
                // creates record 7 with the other flag false instead of failing.
                when (it) {
                    is GettingTaskByIdException -> taskStorage.setTask(
                        taskId,
                        TaskLocalModel(
                            id = taskId,
                            isClientCalled = isClientCalled,
                            isStandardDeliveryCalled = false,
                            clientNotReachedNotifiedAt = null
                        )
                    )
                    else -> Completable.error(CallClientException(cause = it))
                }
            }
}
