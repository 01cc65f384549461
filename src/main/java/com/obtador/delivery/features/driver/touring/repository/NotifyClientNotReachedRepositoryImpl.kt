/*
 * Records when a client could not be reached on a task by updating the stored task, or by creating
 * one if it is missing. The task is read by id and copied with the new timestamp. A
 * GettingTaskByIdException on that path leads to a fresh record with both call flags false
 * instead. Any other error is wrapped in NotifyClientNotReachedException.
 */
package com.obtador.delivery.features.driver.touring.repository

import com.obtador.delivery.features.driver.touring.core.repository.NotifyClientNotReachedException
import com.obtador.delivery.features.driver.touring.core.repository.NotifyClientNotReachedRepository
import com.obtador.delivery.storage.task.GettingTaskByIdException
import com.obtador.delivery.storage.task.TaskStorage
import com.obtador.delivery.storage.task.model.TaskLocalModel

import io.reactivex.Completable

import java.time.LocalDateTime

class NotifyClientNotReachedRepositoryImpl(
    private val taskStorage: TaskStorage
) : NotifyClientNotReachedRepository {

    override fun invoke(
        taskId: Int,
        notifiedAt: LocalDateTime
    ): Completable {
        return taskStorage.getTaskById(taskId)
            .flatMapCompletable {
                taskStorage.setTask(
                    taskId = taskId,
                    task = it.copy(clientNotReachedNotifiedAt = notifiedAt)
                )
            }
            .onErrorResumeNext {
                if (it is GettingTaskByIdException) {
                    // Errors from this fallback write are returned as they are, without being
                    // wrapped.
                    taskStorage.setTask(
                        taskId = taskId,
                        task = TaskLocalModel(
                            id = taskId,
                            isClientCalled = false,
                            isStandardDeliveryCalled = false,
                            clientNotReachedNotifiedAt = notifiedAt
                        )
                    )
                } else Completable.error(
                    NotifyClientNotReachedException(cause = it)
                )
            }
    }
}
