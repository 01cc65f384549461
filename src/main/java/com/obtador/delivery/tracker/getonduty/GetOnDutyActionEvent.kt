/*
 * Declares one shared action event, onduty_button, under the onduty category.
 */
package com.obtador.delivery.tracker.getonduty

import com.obtador.delivery.tracker.ActionEvent

object GetOnDutyActionEvent : ActionEvent(name = "onduty_button", category = "onduty")
