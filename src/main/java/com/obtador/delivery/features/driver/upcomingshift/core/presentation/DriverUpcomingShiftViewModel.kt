/*
 * Binds the shared base view model to this screen's state and action types, leaving all behaviour
 * to subclasses.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.model.DriverUpcomingShiftAction
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.model.DriverUpcomingShiftState

/**
 * initialState is passed straight through to BaseViewModel.
 */
abstract class DriverUpcomingShiftViewModel(initialState: DriverUpcomingShiftState) : BaseViewModel<DriverUpcomingShiftState, DriverUpcomingShiftAction>(initialState)
