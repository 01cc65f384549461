/*
 * One shift with a required id, start and end; the flags and address are nullable.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model

import java.time.LocalDateTime

data class ShiftDataModel(
    val id: Int,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val isShifted: Boolean?,
    val isShiftable: Boolean?,
    val address: AddressDataModel?
)
