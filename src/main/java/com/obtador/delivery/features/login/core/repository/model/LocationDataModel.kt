/*
 * Immutable coordinate pair with a type label, nested in HubDataModel's location.
 */
package com.obtador.delivery.features.login.core.repository.model

data class LocationDataModel(
    val type: String,
    val latitude: Double,
    val longitude: Double
)
