/*
 * Identifies a shift and its start time, which is a LocalDateTime and so carries no time zone.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor.model

import java.time.LocalDateTime

data class ShiftModel(
    val id: Int,
    val startsAt: LocalDateTime
)
