/*
 * Declares the Room queries for the tasks table as RxJava types, where reads emit a Single and
 * writes a Completable, and TaskStorageImpl maps each failure to its own exception.
 */
package com.obtador.delivery.storage.room.task

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obtador.delivery.storage.room.task.model.TaskRoomModel
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TaskDao {
    /**
     * With a Single, Room reports a missing row by emitting EmptyResultSetException rather than
     * null.
     */
    @Query(value = QUERY_SELECT_BY_ID)
    fun selectById(id: Int): Single<TaskRoomModel>
    @Query(value = QUERY_SELECT_ALL)
    fun selectAll(): Single<List<TaskRoomModel>>
    /**
     * REPLACE removes any row with the same id before inserting, so an existing task is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tasks: List<TaskRoomModel>): Completable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: TaskRoomModel): Completable
    /**
     * Only rows whose primary key already exists are changed; an absent id writes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(task: TaskRoomModel): Completable
    @Query(value = QUERY_DELETE_ALL)
    fun deleteAll(): Completable

    companion object {
        private const val QUERY_SELECT_ALL = "SELECT * FROM ${TaskRoomModel.TABLE_NAME}"
        private const val QUERY_SELECT_BY_ID = "SELECT * FROM ${TaskRoomModel.TABLE_NAME} WHERE ${TaskRoomModel.COLUMN_ID} = :id"
        private const val QUERY_DELETE_ALL = "DELETE FROM ${TaskRoomModel.TABLE_NAME}"
    }
}
