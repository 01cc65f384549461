/*
 * An action-type tracking event named shift_selection, whose only parameter, category, holds that
 * same name.
 */
package com.obtador.delivery.features.statistics.tracker

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType

class ShiftSelectionActionEvent : Event(
    ACTION_NAME, EventType.ACTION,
    hashMapOf(
        Pair(PARAMETER_CATEGORY, ACTION_NAME)
    )
) {

    companion object {
        private const val ACTION_NAME = "shift_selection"
        private const val PARAMETER_CATEGORY = "category"
    }
}
