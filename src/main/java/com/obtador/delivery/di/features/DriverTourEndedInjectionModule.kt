/*
 * Registers a Koin module that builds the view model for the screen shown after a driver's tour
 * ends. Each time the view model is requested, three interactor and repository pairs are built by
 * hand: one fetches a tour summary, one summarizes the tour, and one clears tour data from bag and
 * task storage. String and log resources come from the Android context, while the remaining
 * dependencies are resolved from the Koin graph.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.driver.tourended.core.interactor.ClearTourInteractorImpl
import com.obtador.delivery.features.driver.tourended.core.interactor.GetTourSummaryInteractorImpl
import com.obtador.delivery.features.driver.tourended.core.interactor.SummarizeTourInteractorImpl
import com.obtador.delivery.features.driver.tourended.core.presentation.DriverTourEndedViewModel
import com.obtador.delivery.features.driver.tourended.presentation.DriverTourEndedLogResourcesImpl
import com.obtador.delivery.features.driver.tourended.presentation.DriverTourEndedResourcesImpl
import com.obtador.delivery.features.driver.tourended.presentation.DriverTourEndedViewModelImpl
import com.obtador.delivery.features.driver.tourended.repository.ClearTourRepositoryImpl
import com.obtador.delivery.features.driver.tourended.repository.GetTourSummaryRepositoryImpl
import com.obtador.delivery.features.driver.tourended.repository.SummarizeTourRepositoryImpl
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * This module must be loaded with others that define DriverStorage, WorkerService, the bag and
 * task storages, thot and the scheduler provider, since Koin's get() throws when no definition
 * exists.
 */
val driverTourEndedInjectionModule = module {

    // Bound to the interface type, so screens must inject DriverTourEndedViewModel rather than the
    // implementation.
    viewModel<DriverTourEndedViewModel> {
        // The summary repository gets bound method references to the resolved driver storage and
        // worker service, not the objects themselves.
        DriverTourEndedViewModelImpl(
            getTourSummaryInteractor = GetTourSummaryInteractorImpl(
                repository = GetTourSummaryRepositoryImpl(
                    getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver,
                    getTourSummaryFromNetwork = get<WorkerService>()::getTourSummary
                )
            ),
            summarizeTourInteractor = SummarizeTourInteractorImpl(
                repository = SummarizeTourRepositoryImpl(
                    driverStorage = get(),
                    workerService = get()
                )
            ),
            clearTourInteractor = ClearTourInteractorImpl(
                repository = ClearTourRepositoryImpl(
                    bagStorage = get(),
                    taskStorage = get()
                )
            ),
            driverTourEndedResources = DriverTourEndedResourcesImpl(resources = androidContext().resources),
            driverTourEndedLogResources = DriverTourEndedLogResourcesImpl(resources = androidContext().resources),
            thot = get(),
            schedulerProvider = get()
        )
    }
}
