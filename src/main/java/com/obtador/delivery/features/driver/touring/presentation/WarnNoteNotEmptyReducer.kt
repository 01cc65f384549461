/*
 * Marks one task card's note as warned: the card for the given id is copied with isNoteWarned true
 * and put back through viewModel.replace.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.design.widget.task.TaskCardState
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

internal class WarnNoteNotEmptyReducer(
    private val taskCardState: TaskCardState,
    private val viewModel: DriverTouringViewModelImpl
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        // Only the id of the passed card is used; the copy starts from the card found in
        // previousState, not from taskCardState itself.
        val taskId = taskCardState.taskId
        val currentState = viewModel.first(previousState, taskId).copy(
            isNoteWarned = true
        )
        val newState = previousState.copy(
            taskCardStates = viewModel.replace(previousState.taskCardStates, currentState, taskId)
        )
        return newState
    }
}
