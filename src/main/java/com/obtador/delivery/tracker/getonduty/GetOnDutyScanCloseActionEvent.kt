/*
 * Uses the name scan_view_closing, which the hub_location package also uses; only the onduty
 * category tells them apart.
 */
package com.obtador.delivery.tracker.getonduty

import com.obtador.delivery.tracker.ActionEvent

object GetOnDutyScanCloseActionEvent : ActionEvent(name = "scan_view_closing", category = "onduty")
