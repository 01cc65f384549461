/*
 * Latitude and longitude pair held as non-nullable Double values.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.repository.model

data class LocationDataModel(
    val latitude: Double,
    val longitude: Double
)
