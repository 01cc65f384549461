/*
 * Reuses the name scan_view_closing from the onduty package; only the hub_location category tells
 * them apart.
 */
package com.obtador.delivery.tracker.hubpresence

import com.obtador.delivery.tracker.ActionEvent

object HubPresenceScanCloseActionEvent : ActionEvent(name = "scan_view_closing", category = "hub_location")
