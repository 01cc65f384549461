/*
 * Builds the reducer for a delivery attempt that came back as a failed result. The task card stops
 * loading, scan, cancel and validate are enabled again, and the failure message becomes the screen
 * error.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.interactor.model.DeliverTaskResultModel
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

private class DeliverTaskFailureStateUpdate(
        private val deliverTaskResultModel: DeliverTaskResultModel,
        private val viewModel: DriverTouringViewModelImpl,
        private val taskId: Int
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        // The result must be a DeliverTaskResultModel.Failure, or this cast throws
        // ClassCastException. A null message falls back to validateTaskError.
        val error = (deliverTaskResultModel as DeliverTaskResultModel.Failure).message
                ?: run { viewModel.driverTouringResources.validateTaskError }
        val updatedState = viewModel
                .first(previousState, taskId)
                .copy(
                        validateButtonIsLoading = false,
                        scanButtonIsEnabled = true,
                        cancelButtonIsEnabled = true,
                        validateButtonIsEnabled = true
                )
        // Only the card matching taskId is swapped in; the other cards are passed to
        // viewModel.replace as they were.
        val updatedTaskCardStates = viewModel.replace(previousState.taskCardStates, updatedState, taskId)
        return previousState.copy(
                taskCardStates = updatedTaskCardStates,
                error = error
        )
    }
}
