/*
 * A hub position as a latitude and longitude pair.
 */
package com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.model

data class LocationModel(
    val latitude: Double,
    val longitude: Double
)
