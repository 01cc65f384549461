/*
 * Declares one shared action event, hub_location_button, under the hub_location category.
 */
package com.obtador.delivery.tracker.hubpresence

import com.obtador.delivery.tracker.ActionEvent

object HubPresenceActionEvent : ActionEvent(name = "hub_location_button", category = "hub_location")
