/*
 * The closed set of actions this feature's view model accepts.
 */
package com.obtador.delivery.features.driver.tourended.core.presentation

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverTourEndedAction : Action {
    /**
     * isRetry defaults to false, so a plain GetSummary() is not a retry.
     */
    data class GetSummary(val isRetry : Boolean = false) : DriverTourEndedAction()
    object Summarize : DriverTourEndedAction()
}
