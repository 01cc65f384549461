/*
 * Declares the Room database, which has a single entity, TaskRoomModel, and registers
 * DateTypeConverter for its date fields. Room checks the stored schema against this version
 * number.
 */
package com.obtador.delivery.storage.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obtador.delivery.storage.room.converter.DateTypeConverter
import com.obtador.delivery.storage.room.task.TaskDao
import com.obtador.delivery.storage.room.task.model.TaskRoomModel

@Database(entities = [TaskRoomModel::class], version = 1, exportSchema = false)
@TypeConverters(DateTypeConverter::class)
abstract class DeliveryDatabase : RoomDatabase() {

    abstract fun taskDao(): TaskDao
}
