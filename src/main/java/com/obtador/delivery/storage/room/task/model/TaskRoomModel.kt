/*
 * Defines the Room row for one task, with the id as primary key, two call flags and a nullable
 * notification time. Room cannot store OffsetDateTime directly, so that column needs a
 * TypeConverter such as DateTypeConverter.
 */
package com.obtador.delivery.storage.room.task.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = TaskRoomModel.TABLE_NAME)
data class TaskRoomModel(
        @PrimaryKey
        @ColumnInfo(name = COLUMN_ID)
        val id: Int,
        @ColumnInfo(name = COLUMN_IS_CLIENT_CALLED)
        val isClientCalled: Boolean,
        @ColumnInfo(name = COLUMN_IS_STANDARD_DELIVERY_CALLED)
        val isStandardDeliveryCalled: Boolean,
        @ColumnInfo(name = COLUMN_CLIENT_NOT_REACHED_NOTIFIED_AT)
        val clientNotReachedNotifiedAt: OffsetDateTime?
) {
    /**
     * TaskDao builds its SQL from these names, so renaming a table or column here also changes the
     * queries.
     */
    companion object {
        const val TABLE_NAME = "tasks"
        const val COLUMN_ID = "id"
        const val COLUMN_IS_CLIENT_CALLED = "is_client_called"
        const val COLUMN_IS_STANDARD_DELIVERY_CALLED = "is_standard_delivery_called"
        const val COLUMN_CLIENT_NOT_REACHED_NOTIFIED_AT = "client_not_reached_notified_at"
    }
}
