/*
 * Builds the reducer applied when a delivery starts. The matching card shows a loading validate
 * button, and scan, cancel and validate are disabled while it loads.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

private class DeliverTaskFirstStateUpdate(
        private val viewModel: DriverTouringViewModelImpl,
        private val taskId: Int
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        // Kotlin's first throws NoSuchElementException if no card carries this taskId.
        val updatedTaskState = previousState.taskCardStates
                .first { taskCardState -> taskCardState.taskId == taskId }
                .copy(
                        validateButtonIsLoading = true,
                        scanButtonIsEnabled = false,
                        cancelButtonIsEnabled = false,
                        validateButtonIsEnabled = false
                )
        return previousState.copy(
                taskCardStates = viewModel.replace(previousState.taskCardStates, updatedTaskState, taskId)
        )
    }
}
