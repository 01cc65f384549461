package com.obtador.delivery.features.driver.tourended.core.repository.model

/**
 * The classical latitude & longitude.
 */
internal data class LocationDataModel(
        val latitude: Double,
        val longitude: Double
)
