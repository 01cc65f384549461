/*
 * Declares the event offduty_button, filed under the hub_location category rather than onduty.
 */
package com.obtador.delivery.tracker.hubpresence

import com.obtador.delivery.tracker.ActionEvent

object HubPresenceOffDutyActionEvent : ActionEvent(name = "offduty_button", category = "hub_location")
