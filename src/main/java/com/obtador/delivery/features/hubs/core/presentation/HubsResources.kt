/*
 * Supplies the user-facing error texts for the hubs screen; one message is built on each call from
 * a hub id and a detail message.
 */
package com.obtador.delivery.features.hubs.core.presentation

interface HubsResources {

    val getHubsError: String

    val getAvailableHubsError: String

    val invalidSelectedHubError: String

    val openMapAppError: String

    val openSelectedHubError: String

    fun thotHubModelMappingError(hubId: Int, message: String): String
}
