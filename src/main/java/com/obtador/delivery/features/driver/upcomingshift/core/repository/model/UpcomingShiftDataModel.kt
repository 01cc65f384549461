/*
 * Upcoming shift data in which shift and address may be null, while preStartTime is always present
 * as a Long.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.repository.model

data class UpcomingShiftDataModel(
    val preStartTime: Long,
    val shift: ShiftDataModel?,
    val address: AddressDataModel?
)
