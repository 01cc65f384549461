/*
 * Worker state as a string together with an integer pull threshold.
 */
package com.obtador.delivery.network.state.models

data class StateWorkerRemoteModel(
    val state: String, val pullThreshold: Int
)
