/*
 * Pairs a shift id with its start time as a LocalDateTime, which holds no time zone or offset.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.repository.model

import java.time.LocalDateTime

data class ShiftDataModel(val id: Int, val startsAt: LocalDateTime)
