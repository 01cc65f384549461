/*
 * Immutable record of one shift's id, start and end times, and hub name; the times carry no zone
 * or offset.
 */
package com.obtador.delivery.features.bookedshifts.core.repository.model

import java.time.LocalDateTime

data class BookedShiftDataModel(
        val id: Int,
        val startsAt: LocalDateTime,
        val endsAt: LocalDateTime,
        val hubName: String
)
