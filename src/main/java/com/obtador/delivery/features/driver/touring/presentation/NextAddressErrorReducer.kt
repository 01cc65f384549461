/*
 * Maps a failure from loading the next address to a new state, picking the message by exception
 * type and the display style by isAddressLoaded.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.interactor.model.MissingTasksException
import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

internal class NextAddressErrorReducer(
    private val throwable: Throwable,
    private val viewModel: DriverTouringViewModelImpl
) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        // Only MissingTasksException gets the missing-tasks text; any other throwable falls back
        // to the missing-next-address text.
        val nextAddressError = if (throwable is MissingTasksException) {
            viewModel.driverTouringResources.missingTasksError
        } else {
            viewModel.driverTouringResources.missingNextAddressError
        }
        // With an address already loaded, the message goes to error and any loading error is
        // cleared; otherwise the loading error is shown, the screen finishes on close and
        // availability is switched offline.
        return if (previousState.isAddressLoaded) {
            previousState.copy(
                shouldReloadNextAddress = false,
                isLoadingErrorVisible = false,
                loadingErrorMessage = "",
                shouldFinishOnClose = false,
                isLoading = false,
                shouldSwitchDisponibilityOffline = false,
                error = nextAddressError
            )
        } else {
            previousState.copy(
                shouldReloadNextAddress = false,
                loadingErrorMessage = nextAddressError,
                isLoadingErrorVisible = true,
                shouldFinishOnClose = true,
                isLoading = false,
                shouldSwitchDisponibilityOffline = true
            )
        }
    }
}
