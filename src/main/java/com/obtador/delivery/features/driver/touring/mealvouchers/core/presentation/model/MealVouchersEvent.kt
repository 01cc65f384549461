/*
 * Defines outputs as a sealed Event hierarchy: a data-free Close object and two confirmation
 * events, each carrying title and message text.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class MealVouchersEvent : Event {
    object Close : MealVouchersEvent()
    data class DeliverTaskConfirmation(val title: String, val message: String) : MealVouchersEvent()
    data class OpenHelpChatConfirmation(val title: String, val message: String) : MealVouchersEvent()
}
