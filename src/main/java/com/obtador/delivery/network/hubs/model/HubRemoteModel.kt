/*
 * Hub as received from the network: an id and a name, plus an optional address and location.
 */
package com.obtador.delivery.network.hubs.model

data class HubRemoteModel(
    val id: Int,
    val name: String,
    val address: String?,
    val location: LocationPointRemoteModel?
)
