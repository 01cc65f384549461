/*
 * Holds a latitude and longitude pair for the presentation layer, both defaulting to -1.0 when not
 * given.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.presentation.model

data class LocationState(
    val latitude: Double = -1.0,
    val longitude: Double = -1.0
)
