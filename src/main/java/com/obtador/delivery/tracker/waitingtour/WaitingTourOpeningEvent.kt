/*
 * Singleton screen event passing two fixed strings to ScreenEvent.
 */
package com.obtador.delivery.tracker.waitingtour

import com.obtador.delivery.tracker.ScreenEvent

object WaitingTourOpeningEvent : ScreenEvent(
    "waiting_for_tour_screen_opening",
    "waiting_for_tour"
)
