/*
 * Builds the reducer for a delivered task. It reports the validation and collapses the card with
 * the checked icon and re-enabled buttons. It then either keeps the updated list, or resets the
 * state and raises the caller's shouldGetNextAddress flag.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState
import kotlin.jvm.internal.Ref

private class DeliverTaskSuccessStateUpdate(
        private val viewModel: DriverTouringViewModelImpl,
        private val taskId: Int,
        private val shouldGetNextAddress: Ref.BooleanRef
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        val updatedTaskState = viewModel.first(previousState, taskId)
        // This side effect runs on every invocation, using the card's name and eta read before the
        // update.
        viewModel.trackValidationInteractor(updatedTaskState.taskName, updatedTaskState.eta)
        val checkedIconRes = viewModel.driverTouringResources.checkedIconRes
        val taskState = viewModel
                .first(previousState, taskId)
                .copy(
                        isExpanded = false,
                        statusDrawableId = checkedIconRes,
                        validateButtonIsLoading = false,
                        scanButtonIsEnabled = true,
                        cancelButtonIsEnabled = true,
                        validateButtonIsEnabled = true,
                        callDeliveryStandardButtonIsEnabled = true
                )
        val updatedTaskCardStates = viewModel.replace(previousState.taskCardStates, taskState, taskId)
        // When no card is left expanded, the tour moves on to the next address with a fresh state
        val update = if (updatedTaskCardStates.none { taskCardState -> taskCardState.isExpanded }) {
            // The flag is a shared BooleanRef, so the new value stays visible to whoever holds the
            // reference after the reducer returns.
            shouldGetNextAddress.element = true
            // Only isLoadingErrorVisible is set here, and every other field takes its constructor
            // default. When a card is still expanded, the copy instead keeps the list and hides
            // the map.
            DriverTouringState(isLoadingErrorVisible = false)
        } else null
        return update ?: previousState.copy(
                taskCardStates = updatedTaskCardStates,
                isMapVisible = false
        )
    }
}
