/*
 * Binds BaseViewModel to this screen's state and action types and stays abstract, so the initial
 * state given to a subclass is passed straight to BaseViewModel.
 */
package com.obtador.delivery.features.billing.periods.core.presentation

import com.obtador.delivery.features.billing.periods.core.presentation.model.DriverBillingPeriodsState
import com.obtador.delivery.features.common.presentation.BaseViewModel

abstract class DriverBillingPeriodsViewModel(initialState: DriverBillingPeriodsState) : BaseViewModel<DriverBillingPeriodsState, DriverBillingPeriodsAction>(initialState)
