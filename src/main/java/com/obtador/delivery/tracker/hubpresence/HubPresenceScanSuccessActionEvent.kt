/*
 * Builds a hub_location_scan_success event with one property, key hubId, holding the id as a
 * string, e.g. 7 gives "7".
 */
package com.obtador.delivery.tracker.hubpresence

import com.obtador.delivery.tracker.ActionEvent

data class HubPresenceScanSuccessActionEvent (
    private val hubId: Int
) : ActionEvent(name = "hub_location_scan_success", category = "hub_location", properties = hashMapOf(Pair("hubId", hubId.toString())))
