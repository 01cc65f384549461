/*
 * Fixes the shared BaseViewModel to this screen's state and action types, so subclasses only add
 * behavior.
 */
package com.obtador.delivery.features.billing.perioddetails.core.presentation

import com.obtador.delivery.features.billing.perioddetails.core.presentation.model.DriverBillingPeriodDetailsAction
import com.obtador.delivery.features.billing.perioddetails.core.presentation.model.DriverBillingPeriodDetailsState
import com.obtador.delivery.features.common.presentation.BaseViewModel

/**
 * Abstract, so a concrete subclass must supply the initial DriverBillingPeriodDetailsState.
 */
abstract class DriverBillingPeriodDetailsViewModel(
    initialState: DriverBillingPeriodDetailsState
) : BaseViewModel<DriverBillingPeriodDetailsState, DriverBillingPeriodDetailsAction>(initialState)
