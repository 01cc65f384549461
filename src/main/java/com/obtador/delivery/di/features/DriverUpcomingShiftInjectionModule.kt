/*
 * Builds the upcoming-shift screen's view model for Koin by constructing its four interactors,
 * their repositories and two resource wrappers inline, not as separate Koin definitions.
 * Repositories receive bound function references to driver storage, the worker network service and
 * the config service instead of the services themselves. Clock, router, scheduler provider and
 * logger must already be registered in some other loaded module.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.driver.upcomingshift.core.interactor.CountdownShiftStarterInteractorImpl
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.GetUpcomingShiftInteractorImpl
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.RouteNavigationInteractorImpl
import com.obtador.delivery.features.driver.upcomingshift.core.interactor.SwitchOnDutyInteractorImpl
import com.obtador.delivery.features.driver.upcomingshift.core.presentation.DriverUpcomingShiftViewModel
import com.obtador.delivery.features.driver.upcomingshift.presentation.DriverUpcomingLogResourcesImpl
import com.obtador.delivery.features.driver.upcomingshift.presentation.DriverUpcomingResourcesImpl
import com.obtador.delivery.features.driver.upcomingshift.presentation.DriverUpcomingShiftViewModelImpl
import com.obtador.delivery.features.driver.upcomingshift.repository.GetHubAddressRepositoryImpl
import com.obtador.delivery.features.driver.upcomingshift.repository.GetUpcomingShiftRepositoryImpl
import com.obtador.delivery.features.driver.upcomingshift.repository.SwitchOnDutyRepositoryImpl
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Only the view model is registered here, so every object built inside it exists once per created
 * view model.
 */
val driverUpcomingShiftInjectionModule = module {

    // Koin's viewModel definition hands the instance to the Android ViewModel machinery, so the
    // whole graph below is rebuilt only when a new owner asks for it, not on each configuration
    // change.
    viewModel<DriverUpcomingShiftViewModel> {
        // Each bound reference such as get<WorkerService>()::getUpcomingShift resolves the service
        // at construction time and captures that instance. Both GetUpcomingShiftRepositoryImpl and
        // GetHubAddressRepositoryImpl get their own reference to getUpcomingShift. Resources and
        // theme come from the application context, not an activity.
        DriverUpcomingShiftViewModelImpl(
            getUpcomingShiftInteractor = GetUpcomingShiftInteractorImpl(
                repository = GetUpcomingShiftRepositoryImpl(
                    getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver,
                    getUpcomingShiftFromNetwork = get<WorkerService>()::getUpcomingShift,
                    getUpcomingShiftPreStartTimeFromConfig = get<ConfigService>()::getUpcomingShiftStarterInMillis
                ),
                clock = get()
            ),
            countdownShiftStarterInteractor = CountdownShiftStarterInteractorImpl(
                clock = get(),
                schedulerProvider = get()
            ),
            routeNavigationInteractor = RouteNavigationInteractorImpl(
                getHubAddressRepository = GetHubAddressRepositoryImpl(
                    getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver,
                    getUpcomingShiftFromNetwork = get<WorkerService>()::getUpcomingShift
                ),
                router = get()
            ),
            switchOnDutyInteractor = SwitchOnDutyInteractorImpl(
                repository = SwitchOnDutyRepositoryImpl(
                    getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver,
                    putOnDutyToNetwork = get<WorkerService>()::putOnDuty
                )
            ),
            resources = DriverUpcomingResourcesImpl(androidContext().resources, androidContext().theme),
            logResources = DriverUpcomingLogResourcesImpl(androidContext().resources),
            schedulerProvider = get(),
            logger = get()
        )
    }
}
