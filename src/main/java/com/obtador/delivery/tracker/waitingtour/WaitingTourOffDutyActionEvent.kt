/*
 * Singleton action event passing two fixed strings to ActionEvent.
 */
package com.obtador.delivery.tracker.waitingtour

import com.obtador.delivery.tracker.ActionEvent

object WaitingTourOffDutyActionEvent : ActionEvent("offduty_button", "waiting_for_tour")
