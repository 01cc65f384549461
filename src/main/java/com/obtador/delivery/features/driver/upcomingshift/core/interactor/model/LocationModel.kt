/*
 * A geographic point given as latitude and longitude, both plain Doubles.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor.model

data class LocationModel(
    val latitude: Double,
    val longitude: Double
)
