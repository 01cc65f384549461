/*
 * Registers with Koin how to build the hub-presence view model. Its presence and route-to-hub
 * interactors are made inline for each view model, while the duty-status and off-duty interactors,
 * router, locale, scheduler provider and thot are definitions taken from the container.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceInteractorImpl
import com.obtador.delivery.features.driver.hubpresence.core.DriverHubPresenceViewModel
import com.obtador.delivery.features.driver.hubpresence.core.RouteToHubNavigationInteractorImpl
import com.obtador.delivery.features.driver.hubpresence.presentation.DriverHubPresenceLogResourcesImpl
import com.obtador.delivery.features.driver.hubpresence.presentation.DriverHubPresenceResourcesImpl
import com.obtador.delivery.features.driver.hubpresence.presentation.DriverHubPresenceViewModelImpl
import com.obtador.delivery.features.driver.hubpresence.repository.DriverHubPresenceRepositoryImpl
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val driverHubPresenceInjectionModule = module {
    viewModel<DriverHubPresenceViewModel> {
        // get<DriverStorage>() needs its type argument because a bound callable reference gives
        // get() nothing to infer from. The storage is resolved once here, and the reference then
        // calls getCurrentDriver on that instance each time the interactor invokes it, so the
        // driver is read at call time rather than copied now.
        DriverHubPresenceViewModelImpl(
            driverHubPresenceInteractor = DriverHubPresenceInteractorImpl(
                repository = DriverHubPresenceRepositoryImpl(
                    workerService = get(),
                    driverStorage = get()
                )
            ),
            getDutyStatusInteractor = get(),
            getOffDutyInteractor = get(),
            routeToHubNavigationInteractor = RouteToHubNavigationInteractorImpl(
                router = get(),
                getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver
            ),
            driverHubPresenceResources = DriverHubPresenceResourcesImpl(androidContext().resources),
            driverHubPresenceLogResources = DriverHubPresenceLogResourcesImpl(androidContext().resources),
            thot = get(),
            locale = get(),
            schedulerProvider = get()
        )
    }
}
