/*
 * Builds the tour-end address button event from a coordinate pair.
 */
package com.obtador.delivery.tracker.tourended

import com.obtador.delivery.tracker.ActionEvent

/**
 * Latitude and longitude are stored via Double.toString, so 48.85 becomes "48.85".
 */
data class TourEndedAddressNavigationActionEvent(
    private val latitude: Double, private val longitude: Double
) : ActionEvent(
    name = "address_button",
    category = "tour_end",
    properties = hashMapOf(
        "latitude" to latitude.toString(),
        "longitude" to longitude.toString()
    )
)
