/*
 * Reducer that copies the state with shouldOpenScanner false and every other field kept;
 * ScanCanteenResetReducer has an identical body.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

/**
 * Resets the scanner opening flag.
 */
internal object ScanResetReducer : (DriverTouringState) -> DriverTouringState {
    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        return previousState.copy(
            shouldOpenScanner = false
        )
    }
}
