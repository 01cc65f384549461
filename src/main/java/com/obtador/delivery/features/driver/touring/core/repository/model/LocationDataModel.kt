/*
 * Latitude and longitude stored as non-null doubles; this pair appears as a nullable field inside
 * AddressDataModel.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class LocationDataModel(
    val latitude: Double,
    val longitude: Double
)
