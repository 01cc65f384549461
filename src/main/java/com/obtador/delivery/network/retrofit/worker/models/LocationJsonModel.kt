/*
 * Holds a non-null latitude and longitude, with latitude first when the constructor is called
 * positionally.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class LocationJsonModel(
    val latitude: Double,
    val longitude: Double
)
