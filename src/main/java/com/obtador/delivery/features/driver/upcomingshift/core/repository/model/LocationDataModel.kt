/*
 * Latitude and longitude as Doubles, with no default values and no range checks.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.repository.model

data class LocationDataModel(
    val latitude: Double,
    val longitude: Double
)
