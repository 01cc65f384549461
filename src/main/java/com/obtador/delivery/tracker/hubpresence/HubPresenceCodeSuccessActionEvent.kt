/*
 * Builds a hub_location_code_success event with one property, key hubId, holding the id as a
 * string, e.g. 42 gives "42".
 */
package com.obtador.delivery.tracker.hubpresence

import com.obtador.delivery.tracker.ActionEvent

data class HubPresenceCodeSuccessActionEvent (
    private val hubId: Int
) : ActionEvent(name = "hub_location_code_success", category = "hub_location", properties = hashMapOf(Pair("hubId", hubId.toString())))
