/*
 * Declares one shared action event, hub_location_code_fail, under the hub_location category.
 */
package com.obtador.delivery.tracker.hubpresence

import com.obtador.delivery.tracker.ActionEvent

object HubPresenceCodeFailureActionEvent : ActionEvent(name = "hub_location_code_fail", category = "hub_location")
