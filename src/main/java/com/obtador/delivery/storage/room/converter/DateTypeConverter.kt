/*
 * Lets Room store OffsetDateTime values as ISO offset strings and read them back, passing null
 * through unchanged in both directions.
 */
package com.obtador.delivery.storage.room.converter

import androidx.room.TypeConverter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class DateTypeConverter {
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @TypeConverter
    fun toOffsetDateTime(s: String?): OffsetDateTime? {
        return s?.let {
            // The parsed value keeps the stored offset; a malformed string throws
            // DateTimeParseException.
            formatter.parse(s, OffsetDateTime::from)
        }
    }

    @TypeConverter
    fun fromOffsetDateTime(time: OffsetDateTime?): String? {
        return time?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
