/*
 * Reducer that copies the state with shouldOpenScanner set to false, leaving all other fields
 * alone; its body matches ScanResetReducer.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

/**
 * Resets the scanner opening flag.
 */
internal object ScanCanteenResetReducer : (DriverTouringState) -> DriverTouringState {
    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        return previousState.copy(
            shouldOpenScanner = false
        )
    }
}
