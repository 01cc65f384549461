package com.obtador.delivery.storage.room

import androidx.room.RoomDatabase
import com.obtador.delivery.storage.room.task.TaskDao

/**
 * Room supplies the implementation of taskDao at build time.
 */
abstract class DeliveryDatabase : RoomDatabase() {

    abstract fun taskDao(): TaskDao
}
