/*
 * Declares one shared action event, onduty_code_fail, under the onduty category.
 */
package com.obtador.delivery.tracker.getonduty

import com.obtador.delivery.tracker.ActionEvent

object GetOnDutyCodeFailureActionEvent : ActionEvent(name = "onduty_code_fail", category = "onduty")
