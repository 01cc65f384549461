/*
 * Builds a reducer that marks one task card's client as called. It takes the card for the task id
 * from viewModel.first, switches its buttons, and swaps it back into the list through
 * viewModel.replace. Every other field of the screen state is left as it was.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.design.widget.task.TaskCardState
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

private class CallClientStateUpdate(
        private val taskCardState: TaskCardState,
        private val viewModel: DriverTouringViewModelImpl
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        val taskId = taskCardState.taskId
        // Cancel and validate are disabled and cancel is hidden, while both call buttons stay
        // enabled.
        val updatedTaskState = viewModel
                .first(previousState, taskCardState.taskId)
                .copy(
                        isClientCalled = true,
                        cancelButtonIsEnabled = false,
                        cancelButtonIsVisible = false,
                        validateButtonIsEnabled = false,
                        callButtonIsEnabled = true,
                        callDeliveryStandardButtonIsEnabled = true
                )
        return previousState.copy(
                taskCardStates = viewModel.replace(previousState.taskCardStates, updatedTaskState, taskId)
        )
    }
}
