/*
 * Enumerates the inputs a DriverUpcomingShiftViewModel can receive.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverUpcomingShiftAction : Action {

    object Init : DriverUpcomingShiftAction()

    /**
     * This is the only action carrying data: the hub id.
     */
    data class SwitchOnDuty(val hubId: Int) : DriverUpcomingShiftAction()

    object RouteNavigation : DriverUpcomingShiftAction()
}
