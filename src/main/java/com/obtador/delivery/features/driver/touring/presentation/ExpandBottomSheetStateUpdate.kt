package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

private class ExpandBottomSheetStateUpdate(
        private val isExpanded: Boolean
) : (DriverTouringState) -> DriverTouringState {

    /**
     * Stores the inverse of the flag, so passing true sets isBottomSheetCollapsed to false.
     */
    override fun invoke(previousState: DriverTouringState) = previousState.copy(
            isBottomSheetCollapsed = !isExpanded
    )
}
