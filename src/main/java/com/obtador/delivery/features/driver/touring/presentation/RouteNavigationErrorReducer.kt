/*
 * Reducer that keeps every field of the previous state except error, which gets the
 * route-navigation error text from the view model's resources.
 */
package com.obtador.delivery.features.driver.touring.presentation

import com.obtador.delivery.features.driver.touring.core.presentation.model.DriverTouringState

internal class RouteNavigationErrorReducer(private val viewModel: DriverTouringViewModelImpl) : (DriverTouringState) -> DriverTouringState {

    override fun invoke(previousState: DriverTouringState): DriverTouringState {
        return previousState.copy(
            error = viewModel.driverTouringResources.routeNavigationError
        )
    }
}
