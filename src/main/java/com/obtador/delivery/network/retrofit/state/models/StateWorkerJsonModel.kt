/*
 * Moshi shape of the worker state response, converted one-to-one into StateWorkerRemoteModel with
 * the same state and pullThreshold values.
 */
package com.obtador.delivery.network.retrofit.state.models

import com.obtador.delivery.network.state.models.StateWorkerRemoteModel
import com.squareup.moshi.Json

data class StateWorkerJsonModel(
    @Json(name = "state") val state: String,
    @Json(name= "pullThreshold") val pullThreshold: Int
) {

    fun toStateWorkerRemoteModel() =
        StateWorkerRemoteModel(state, pullThreshold)
}
