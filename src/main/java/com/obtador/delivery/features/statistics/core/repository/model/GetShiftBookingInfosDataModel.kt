/*
 * Immutable holder pairing a booking URL with a driver id and phone number.
 */
package com.obtador.delivery.features.statistics.core.repository.model

data class GetShiftBookingInfosDataModel(
    val shiftsBookingUrl: String,
    val driverId: Int,
    val driverPhoneNumber: String
)
