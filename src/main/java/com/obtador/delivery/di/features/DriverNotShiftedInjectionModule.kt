/*
 * Wires the not-shifted driver screen into Koin: the view model gets an interactor built on a
 * repository that reads through the config service, plus the router and a resources wrapper.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.driver.notshifted.core.presentation.DriverNotShiftedViewModel
import com.obtador.delivery.features.driver.notshifted.interactor.RouteShyftplanInteractorImpl
import com.obtador.delivery.features.driver.notshifted.presentation.DriverNotShiftedResourcesImpl
import com.obtador.delivery.features.driver.notshifted.presentation.DriverNotShiftedViewModelImpl
import com.obtador.delivery.features.driver.notshifted.repository.GetShyftplanUrlRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val driverNotShiftedInjectionModule = module {
    viewModel<DriverNotShiftedViewModel> {
        // The interactor and repository are built inline, so each new view model gets its own
        // chain; only configService, router and schedulerProvider come from the container.
        DriverNotShiftedViewModelImpl(
            routeShyftplanInteractor = RouteShyftplanInteractorImpl(
                repository = GetShyftplanUrlRepositoryImpl(
                    configService = get()
                ),
                router = get()
            ),
            resources = DriverNotShiftedResourcesImpl(androidContext().resources),
            schedulerProvider = get()
        )
    }
}
