/*
 * Builds a reducer that runs after asking for the delivery-standard phone number. It marks the
 * task card as having called delivery standard and updates its buttons through viewModel.first and
 * viewModel.replace. It also sets the screen error from the phone number result.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.interactor.model.GetDeliveryStandardPhoneNumberResult
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

private class CallDeliveryStandardStateUpdate(
        private val viewModel: DriverTouringViewModelImpl,
        private val taskId: Int,
        private val phoneNumberResult: GetDeliveryStandardPhoneNumberResult?
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        // Cancel comes back, while both call buttons are disabled and the delivery-standard one is
        // hidden.
        val updatedTaskState = viewModel
                .first(previousState, taskId)
                .copy(
                        isStandardDeliveryCalled = true,
                        callDeliveryStandardButtonIsVisible = false,
                        cancelButtonIsEnabled = true,
                        cancelButtonIsVisible = true,
                        callButtonIsEnabled = false,
                        callDeliveryStandardButtonIsEnabled = false
                )
        val updatedTaskCardStates = viewModel.replace(previousState.taskCardStates, updatedTaskState, taskId)
        // The error is always overwritten. A Failure yields the resource message, or "" when that
        // is null. A null result or any other result yields "", which clears an earlier error.
        val deliveryStandardError = when (phoneNumberResult) {
            is GetDeliveryStandardPhoneNumberResult.Failure -> {
                viewModel.driverTouringResources.getDeliveryStandardPhoneNumberError ?: ""
            }
            else -> ""
        }
        return previousState.copy(
                taskCardStates = updatedTaskCardStates,
                error = deliveryStandardError
        )
    }
}
