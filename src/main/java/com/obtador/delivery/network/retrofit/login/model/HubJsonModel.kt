/*
 * Parses a depot JSON object into this class, and toHubRemoteModel copies it into a
 * HubRemoteModel.
 */
package com.obtador.delivery.network.retrofit.login.model

import com.obtador.delivery.network.user.model.HubRemoteModel
import com.squareup.moshi.Json

data class HubJsonModel(
        @Json(name = "name") var name: String,
        @Json(name = "location") var location: LocationPointJsonModel,
        @Json(name = "address") var address: String,
        @Json(name = "operational") var operational: Boolean,
        @Json(name = "createdAt") var createdAt: String? = null,
        @Json(name = "createdOrderId") var createdOrderId: Int = 0) {

    /**
     * Unlike DriverJsonModel, location is non-null here, so it is converted without a null check.
     */
    fun toHubRemoteModel(): HubRemoteModel =
            HubRemoteModel(name, location.toLocationPointRemoteModel(), address, operational, createdAt, createdOrderId)
}
