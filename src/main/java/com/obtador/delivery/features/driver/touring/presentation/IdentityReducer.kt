/*
 * No-op reducer, usable wherever a reducer is required but no state change should happen.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

/**
 * Returns the given state unchanged.
 */
internal object IdentityReducer : (DriverTouringState) -> DriverTouringState {
    override fun invoke(state: DriverTouringState) = state
}
