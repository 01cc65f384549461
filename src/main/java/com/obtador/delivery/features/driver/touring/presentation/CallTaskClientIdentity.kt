/*
 * Hands back the given state unchanged, as a no-op reducer held in one shared object.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

private object CallTaskClientIdentity : (DriverTouringState) -> DriverTouringState {

    override fun invoke(state: DriverTouringState) = state
}
