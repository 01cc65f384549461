/*
 * One-off event that asks the view to show an end-of-duty alert with a message and an action
 * label.
 */
package com.obtador.delivery.features.driver.hubpresence.core.model

import com.obtador.delivery.features.common.presentation.Event

sealed class DriverHubPresenceEvent : Event {
  data class EndOfDutyAlert(
    val message: String,
    val action: String
  ) : DriverHubPresenceEvent()
}
