/*
 * Implements TaskStorage on top of TaskDao, converting between the Room entity and the local model
 * and wrapping each DAO failure in a storage-specific exception. Stored times carry an offset
 * while the local model uses LocalDateTime, so reading drops the offset and writing adds the
 * offset of the injected clock's zone. Each method returns the DAO's deferred Room stream, so the
 * database work runs only when a caller subscribes.
 */
package com.obtador.delivery.storage.room.task

import com.obtador.delivery.storage.room.task.model.TaskRoomModel
import com.obtador.delivery.storage.task.ClearingTasksException
import com.obtador.delivery.storage.task.GettingTaskByIdException
import com.obtador.delivery.storage.task.GettingTasksException
import com.obtador.delivery.storage.task.SettingTaskException
import com.obtador.delivery.storage.task.SettingTasksException
import com.obtador.delivery.storage.task.TaskStorage
import com.obtador.delivery.storage.task.model.TaskLocalModel
import io.reactivex.Completable
import io.reactivex.Single
import java.time.Clock

class TaskStorageImpl(
        private val taskDao: TaskDao,
        private val clock: Clock
) : TaskStorage {

    /**
     * A missing id fails with GettingTaskByIdException wrapping Room's EmptyResultSetException.
     */
    override fun getTaskById(taskId: Int): Single<TaskLocalModel> {
        return taskDao.selectById(id = taskId)
                .map { task ->
                    task.toTaskLocalModel()
                }
                .onErrorResumeNext { throwable ->
                    Single.error(GettingTaskByIdException(cause = throwable))
                }
    }

    /**
     * An empty table yields an empty list, not an error.
     */
    override fun getTasks(): Single<List<TaskLocalModel>> {
        return taskDao.selectAll()
                .map { tasks ->
                    tasks.map { task ->
                        task.toTaskLocalModel()
                    }
                }
                .onErrorResumeNext { throwable ->
                    Single.error(GettingTasksException(cause = throwable))
                }
    }

    /**
     * Because of the DAO's REPLACE strategy, tasks whose ids already exist are overwritten.
     */
    override fun setTasks(tasks: List<TaskLocalModel>): Completable {
        return taskDao.insertAll(tasks.map { task ->
            task.toTaskRoomModel()
        }).onErrorResumeNext { throwable ->
            Completable.error(SettingTasksException(cause = throwable))
        }
    }

    /**
     * The row is written through insert with REPLACE, so the task is created if absent and
     * overwritten if present.
     */
    override fun setTask(taskId: Int, task: TaskLocalModel): Completable {
        return taskDao.insert(task.toTaskRoomModel()).onErrorResumeNext { throwable ->
            Completable.error(SettingTaskException(cause = throwable))
        }
    }

    /**
     * Deletes every row in the tasks table.
     */
    override fun clear(): Completable {
        return taskDao.deleteAll().onErrorResumeNext { throwable ->
            Completable.error(ClearingTasksException(cause = throwable))
        }
    }

    /**
     * The stored offset is dropped, not converted to the clock's zone: a value saved as
     * 10:00+03:00 reads back as 10:00.
     */
    private fun TaskRoomModel.toTaskLocalModel() = TaskLocalModel(
            id = id,
            isClientCalled = isClientCalled,
            isStandardDeliveryCalled = isStandardDeliveryCalled,
            clientNotReachedNotifiedAt = clientNotReachedNotifiedAt?.toLocalDateTime()
    )

    // The local time gets the offset that the clock's zone has at that time
    private fun TaskLocalModel.toTaskRoomModel() = TaskRoomModel(
            id = id,
            isClientCalled = isClientCalled,
            isStandardDeliveryCalled = isStandardDeliveryCalled,
            clientNotReachedNotifiedAt = clientNotReachedNotifiedAt?.atOffset(
                    clock.zone.rules.getOffset(clientNotReachedNotifiedAt)
            )
    )
}
