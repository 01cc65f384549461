/*
 * Holds one booked shift with an id, a start-to-end date-time span and a hub name.
 */
package com.obtador.delivery.features.bookedshifts.core.interactor.model

import java.time.LocalDateTime

data class BookedShiftModel(
        val id: Int,
        val startsAt: LocalDateTime,
        val endsAt: LocalDateTime,
        val hubName: String
)
