/*
 * Singleton action event for closing the tour end screen; no properties are passed.
 */
package com.obtador.delivery.tracker.tourended

import com.obtador.delivery.tracker.ActionEvent

object TourEndedCloseActionEvent: ActionEvent(
    name = "tour_end_screen_closing",
    category = "tour_end"
)
