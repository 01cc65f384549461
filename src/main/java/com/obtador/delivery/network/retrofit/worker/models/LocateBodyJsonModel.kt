/*
 * Carries a longitude and latitude pair; longitude comes first here, the reverse of
 * LocationJsonModel's positional order.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class LocateBodyJsonModel(
    val longitude: Double,
    val latitude: Double
)
