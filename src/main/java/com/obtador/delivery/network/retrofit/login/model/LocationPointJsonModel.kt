/*
 * Parses a typed point with a coordinate list and hands both unchanged to
 * LocationPointRemoteModel.
 */
package com.obtador.delivery.network.retrofit.login.model

import com.obtador.delivery.network.user.model.LocationPointRemoteModel
import com.squareup.moshi.Json

data class LocationPointJsonModel(
        @Json(name = "type") val type: String? = null,
        @Json(name = "coordinates") val coordinates: List<Double> = listOf(0.0, 0.0)) {

    fun toLocationPointRemoteModel(): LocationPointRemoteModel =
            LocationPointRemoteModel(type, coordinates)
}
