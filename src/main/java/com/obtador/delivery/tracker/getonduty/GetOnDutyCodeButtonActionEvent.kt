/*
 * Declares one shared action event, onduty_code_button, under the onduty category.
 */
package com.obtador.delivery.tracker.getonduty

import com.obtador.delivery.tracker.ActionEvent

object GetOnDutyCodeButtonActionEvent : ActionEvent(name = "onduty_code_button", category = "onduty")
