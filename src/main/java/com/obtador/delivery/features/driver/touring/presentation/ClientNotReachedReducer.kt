/*
 * Reducer that stamps one task card with the time the client-not-reached notice was sent. It
 * copies the card that viewModel.first returns for taskId and builds the new card list with
 * viewModel.replace.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.design.widget.task.TaskCardState
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState
import java.time.LocalDateTime

internal class ClientNotReachedReducer(
    private val viewModel: DriverTouringViewModelImpl,
    private val taskId: Int,
    private val clientNotReachedNotifiedAt: LocalDateTime?
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        // A null timestamp is copied as is, so passing null clears the field on that card.
        val currentState: TaskCardState = viewModel.first(previousState, taskId).copy(
            clientNotReachedNotifiedAt = clientNotReachedNotifiedAt
        )
        val newState = previousState.copy(
            taskCardStates = viewModel.replace(previousState.taskCardStates, currentState, taskId)
        )
        return newState
    }
}
