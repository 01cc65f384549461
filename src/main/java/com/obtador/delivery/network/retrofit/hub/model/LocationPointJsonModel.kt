/*
 * Location made of a type label and a coordinate list, copied unchanged into
 * LocationPointRemoteModel.
 */
package com.obtador.delivery.network.retrofit.hub.model

internal data class LocationPointJsonModel(
    val type: String,
    val coordinates: List<Double>
)
