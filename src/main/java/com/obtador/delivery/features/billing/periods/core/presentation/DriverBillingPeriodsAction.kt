/*
 * Declares the actions the billing periods view model accepts; the only one shown is a request to
 * load periods.
 */
package com.obtador.delivery.features.billing.periods.core.presentation

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverBillingPeriodsAction : Action {
    object LoadPeriods : DriverBillingPeriodsAction()
}
