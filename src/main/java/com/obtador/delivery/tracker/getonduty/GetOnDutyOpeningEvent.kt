/*
 * Declares one shared screen event, onduty_screen_opening, under the onduty category.
 */
package com.obtador.delivery.tracker.getonduty

import com.obtador.delivery.tracker.ScreenEvent

object GetOnDutyOpeningEvent : ScreenEvent(name = "onduty_screen_opening", category = "onduty")
