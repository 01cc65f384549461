/*
 * Declares a Koin module that builds the hubs view model by hand. It nests the available-hubs
 * interactor over its repository and adds a hub address routing interactor and a wrapper over
 * Android resources. Everything else comes from the container by type.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.hubs.core.presentation.HubsViewModel
import com.obtador.delivery.features.hubs.interactor.GetAvailableHubsInteractorImpl
import com.obtador.delivery.features.hubs.interactor.RouteHubAddressInteractorImpl
import com.obtador.delivery.features.hubs.presentation.HubsResourcesImpl
import com.obtador.delivery.features.hubs.presentation.HubsViewModelImpl
import com.obtador.delivery.features.hubs.repository.GetAvailableHubsRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hubsInjectionModule = module {
    viewModel {
        // The cast registers this definition under HubsViewModel, so callers request the
        // interface. Each creation builds its own interactor and repository chain.
        HubsViewModelImpl(
                GetAvailableHubsInteractorImpl(
                        GetAvailableHubsRepositoryImpl(
                                get(),
                                get()
                        )
                ),
                RouteHubAddressInteractorImpl(get()),
                HubsResourcesImpl(androidContext().resources),
                get(),
                get()
        ) as HubsViewModel
    }
}
