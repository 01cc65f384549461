/*
 * Wires the driver state screen into Koin: its view model gets a state interactor, two resource
 * wrappers, and logging, scheduling and connectivity dependencies from the container. The
 * repository takes function references, not services, for the stored current driver and the
 * network state call.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.driver.state.core.interactor.GetStateInteractorImpl
import com.obtador.delivery.features.driver.state.core.presentation.DriverStateViewModel
import com.obtador.delivery.features.driver.state.presentation.DriverStateLogResourcesImpl
import com.obtador.delivery.features.driver.state.presentation.DriverStateResourcesImpl
import com.obtador.delivery.features.driver.state.presentation.DriverStateViewModelImpl
import com.obtador.delivery.features.driver.state.repository.GetStateRepositoryImpl
import com.obtador.delivery.network.state.StateService
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val driverStateInjectionModule = module {
    viewModel<DriverStateViewModel> {
        // Each method reference binds to the instance get() resolves here, once per view model;
        // both wrappers need androidContext() to have been set when Koin starts.
        DriverStateViewModelImpl(
            getStateInteractor = GetStateInteractorImpl(
                repository = GetStateRepositoryImpl(
                    getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver,
                    getStateFromNetwork = get<StateService>()::getStateWorker
                )
            ),
            driverStateResources = DriverStateResourcesImpl(androidContext().resources),
            driverStateLogResources = DriverStateLogResourcesImpl(androidContext().resources),
            thot = get(),
            schedulerProvider = get(),
            connectivityMonitor = get()
        )
    }
}
