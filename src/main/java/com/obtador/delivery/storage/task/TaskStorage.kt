/*
 * Declares reactive task storage: writes and clear return a Completable that only signals
 * completion or error, while reads return a Single emitting one value or an error.
 */
package com.obtador.delivery.storage.task

import com.obtador.delivery.storage.task.model.TaskLocalModel
import io.reactivex.Completable
import io.reactivex.Single

interface TaskStorage {

    fun setTask (taskId: Int, task: TaskLocalModel): Completable

    fun setTasks(tasks: List<TaskLocalModel>): Completable

    fun getTaskById (taskId: Int): Single<TaskLocalModel>

    fun getTasks (): Single<List<TaskLocalModel>>

    fun clear (): Completable
}
