/*
 * Holds a longitude and latitude as Doubles; positional construction takes longitude first.
 */
package com.obtador.delivery.network.worker.models

data class LocationRemoteModel(
    val longitude: Double,
    val latitude: Double
)
