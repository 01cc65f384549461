/*
 * Declares one shared action event, hub_location_code_button, under the hub_location category.
 */
package com.obtador.delivery.tracker.hubpresence

import com.obtador.delivery.tracker.ActionEvent

object HubPresenceCodeButtonActionEvent : ActionEvent(name = "hub_location_code_button", category = "hub_location")
