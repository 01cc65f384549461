/*
 * Builds the reducer applied when delivering a task throws. It stops the validate spinner on that
 * card, re-enables cancel and validate, keeps scan disabled, and puts an error message on the
 * state.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

private class DeliverTaskErrorStateUpdate(
        private val throwable: Throwable,
        private val viewModel: DriverTouringViewModelImpl,
        private val taskId: Int
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        // The exception message wins; only when it is null does the resource text
        // validateTaskError take its place.
        val error = throwable.message ?: run { viewModel.driverTouringResources.validateTaskError }
        val updatedTaskState = viewModel
                .first(previousState, taskId)
                .copy(
                        validateButtonIsLoading = false,
                        scanButtonIsEnabled = false,
                        cancelButtonIsEnabled = true,
                        validateButtonIsEnabled = true
                )
        return previousState.copy(
                taskCardStates = viewModel.replace(previousState.taskCardStates, updatedTaskState, taskId),
                error = error
        )
    }
}
