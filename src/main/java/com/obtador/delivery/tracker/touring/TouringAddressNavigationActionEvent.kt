/*
 * Address button event with coordinates as strings; it shares the address_button name with the
 * tour-end event and differs only in category.
 */
package com.obtador.delivery.tracker.touring

import com.obtador.delivery.tracker.ActionEvent

data class TouringAddressNavigationActionEvent(
    private val latitude: Double, private val longitude: Double
) : ActionEvent(
    name = "address_button",
    category = "address_view",
    properties = hashMapOf(
        "latitude" to latitude.toString(),
        "longitude" to longitude.toString()
    )
)
