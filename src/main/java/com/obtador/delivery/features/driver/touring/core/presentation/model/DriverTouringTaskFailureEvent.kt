/*
 * The only one-off output here: a Close signal carrying no data.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class DriverTouringTaskFailureEvent : Event {
    object Close : DriverTouringTaskFailureEvent()
}
