/*
 * User intents for the hubs screen: load the hub list, or open one hub by its id.
 */
package com.obtador.delivery.features.hubs.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class HubsAction: Action {
    object GetHubs : HubsAction()
    data class OpenHub(val hubId: Int) : HubsAction()
}
