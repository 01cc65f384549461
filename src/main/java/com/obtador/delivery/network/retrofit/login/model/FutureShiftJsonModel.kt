/*
 * Parses one shift's start time, end time and depot, then converts them into a
 * FutureShiftRemoteModel.
 */
package com.obtador.delivery.network.retrofit.login.model

import com.obtador.delivery.network.user.model.FutureShiftRemoteModel
import com.squareup.moshi.Json

data class FutureShiftJsonModel(
        @Json(name = "startsAt") val startsAt: String,
        @Json(name = "endsAt") val endAt: String,
        @Json(name = "depot") val hub: HubJsonModel) {

    fun toFutureShiftRemoteModel(): FutureShiftRemoteModel =
            FutureShiftRemoteModel(startsAt, endAt, hub.toHubRemoteModel())
}
