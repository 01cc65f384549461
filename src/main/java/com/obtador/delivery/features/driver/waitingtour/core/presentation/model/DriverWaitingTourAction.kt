/*
 * Lists the three actions the waiting-tour view model accepts, each a stateless singleton object.
 */
package com.obtador.delivery.features.driver.waitingtour.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverWaitingTourAction : Action {
    object Init : DriverWaitingTourAction()
    object GetOffDuty : DriverWaitingTourAction()
    object ForceOffDuty : DriverWaitingTourAction()
}
