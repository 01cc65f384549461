/*
 * Hub record parsed from the depots response; location and address may be absent.
 */
package com.obtador.delivery.network.retrofit.hub.model

internal data class HubJsonModel(
    val id: Int,
    var name: String,
    var location: LocationPointJsonModel?,
    var address: String?
)
