/*
 * Latitude and longitude pair for a marker, both defaulting to 0.0.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

data class MarkerLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
