/*
 * Location point as received from the network: a type string and a list of coordinates.
 */
package com.obtador.delivery.network.hubs.model

data class LocationPointRemoteModel(
    val type: String,
    val coordinates: List<Double>
)
