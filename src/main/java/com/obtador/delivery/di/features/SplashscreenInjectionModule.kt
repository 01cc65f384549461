/*
 * Tells Koin how to build the splash screen view model by wiring new interactor and repository
 * objects around storage, monitor, tracker and scheduler services resolved from other Koin
 * modules.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitor
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.splashscreen.core.GetTokensInteractorImpl
import com.obtador.delivery.features.splashscreen.core.SplashscreenViewModel
import com.obtador.delivery.features.splashscreen.externallibrarymonitor.interactor.ExternalLibraryMonitorLoginInteractorImpl
import com.obtador.delivery.features.splashscreen.externallibrarymonitor.repository.GetDriverRepositoryImpl
import com.obtador.delivery.features.splashscreen.presentation.SplashscreenViewModelImpl
import com.obtador.delivery.features.splashscreen.repository.GetTokensRepositoryImpl
import com.obtador.delivery.features.splashscreen.tracker.GetWorkerRepositoryImpl
import com.obtador.delivery.features.splashscreen.tracker.TrackUserIdInteractorImpl
import com.obtador.delivery.storage.user.UserTokensStorage
import com.obtador.delivery.storage.worker.DriverStorage
import com.obtador.delivery.tracker.Tracker

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val splashscreenInjectionModule: Module = module {

    // The factory runs each time Koin must create this view model, so every new instance gets its
    // own interactors and repositories. Every get below must find a definition in a loaded module,
    // or Koin throws when the view model is requested.
    viewModel<SplashscreenViewModel> {
        // DriverStorage is resolved twice. One use passes the bound reference getCurrentDriver,
        // which ties the function to the DriverStorage instance resolved at that moment. The other
        // passes the whole storage object.
        SplashscreenViewModelImpl(
                getTokensInteractor = GetTokensInteractorImpl(
                        repository = GetTokensRepositoryImpl(get<UserTokensStorage>())
                ),
                externalLibraryMonitorLoginInteractor = ExternalLibraryMonitorLoginInteractorImpl(
                        getDriverRepository = GetDriverRepositoryImpl(get<DriverStorage>()::getCurrentDriver),
                        externalLibraryMonitor = get<ExternalLibraryMonitor>()
                ),
                trackUserIdInteractor = TrackUserIdInteractorImpl(
                        getWorkerRepository = GetWorkerRepositoryImpl(get<DriverStorage>()),
                        tracker = get<Tracker>()
                ),
                schedulerProvider = get<SchedulerProvider>()
        )
    }

}
