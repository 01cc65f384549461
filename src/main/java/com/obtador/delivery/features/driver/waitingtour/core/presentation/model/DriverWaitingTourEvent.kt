/*
 * Defines the waiting-tour events; the only one is an end-of-duty alert holding its message and
 * action text.
 */
package com.obtador.delivery.features.driver.waitingtour.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class DriverWaitingTourEvent : Event {

    data class EndOfDutyAlert(
        val message: String,
        val action: String,
    ) : DriverWaitingTourEvent()
}
