/*
 * Singleton screen event named not_shifted_screen_opening in the not_shifted category.
 */
package com.obtador.delivery.tracker.notshifted

import com.obtador.delivery.tracker.ScreenEvent

object NotShiftedOpeningEvent: ScreenEvent(
    name = "not_shifted_screen_opening",
    category = "not_shifted"
)
