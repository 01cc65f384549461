/*
 * Declares one shared action event, onduty_scan_fail, under the onduty category.
 */
package com.obtador.delivery.tracker.getonduty

import com.obtador.delivery.tracker.ActionEvent

object GetOnDutyScanFailureActionEvent : ActionEvent(name = "onduty_scan_fail", category = "onduty")
