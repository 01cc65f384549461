/*
 * Moshi reads a driver JSON object into this class, and toDriverRemoteModel copies it into a
 * DriverRemoteModel. Nested location and shifts are converted through their own models.
 */
package com.obtador.delivery.network.retrofit.login.model

import com.obtador.delivery.network.user.model.DriverRemoteModel
import com.squareup.moshi.Json

/**
 * The JSON keys state and depotId land in stateInt and hubId. An absent state defaults to 0.
 */
data class DriverJsonModel(
        @Json(name = "id") val id: Int,
        @Json(name = "company") val company: String,
        @Json(name = "state") var stateInt: Int = 0,
        @Json(name = "vehicle") val vehicle: String,
        @Json(name = "name") val name: String,
        @Json(name = "phone") val phone: String,
        @Json(name = "location") var location: LocationPointJsonModel? = null,
        @Json(name = "depotId") var hubId: String? = null,
        @Json(name = "shifts") val shifts: List<FutureShiftJsonModel>? = null) {

    /**
     * A null location or null shifts list stays null. Each shift is converted in its original
     * order.
     */
    fun toDriverRemoteModel(): DriverRemoteModel =
            DriverRemoteModel(id, company, stateInt, vehicle, name, phone, location?.toLocationPointRemoteModel(), hubId,
                    shifts?.map { it.toFutureShiftRemoteModel() })
}
