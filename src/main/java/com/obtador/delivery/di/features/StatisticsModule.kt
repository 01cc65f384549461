/*
 * Registers with Koin how the statistics screen's view model is assembled. Statistics come from
 * the network service through an interactor and a repository, and opening shift booking combines
 * the stored current driver with a configured form URL before handing off to the router. Only the
 * services, router and scheduler provider come from the container; every interactor, repository
 * and resource object is built inline.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.statistics.core.interactor.GetStatisticsInteractorImpl
import com.obtador.delivery.features.statistics.core.interactor.RouteOpenShiftsBookingInteractorImpl
import com.obtador.delivery.features.statistics.core.presentation.StatisticsViewModel
import com.obtador.delivery.features.statistics.presentation.StatisticsResourcesImpl
import com.obtador.delivery.features.statistics.presentation.StatisticsViewModelImpl
import com.obtador.delivery.features.statistics.repository.GetShiftBookingInfosRepositoryImpl
import com.obtador.delivery.features.statistics.repository.GetStatisticsRepositoryImpl
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.statistics.StatisticsService
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val statisticsInjectionModule: Module = module {

    viewModel<StatisticsViewModel> {
        StatisticsViewModelImpl(
            getStatisticsInteractor = GetStatisticsInteractorImpl(
                repository = GetStatisticsRepositoryImpl(
                    getStatisticsFromNetwork = get<StatisticsService>()::getStatistics
                )
            ),
            routeOpenShiftsBookingInteractor = RouteOpenShiftsBookingInteractorImpl(
                getShiftBookingInfosRepository = GetShiftBookingInfosRepositoryImpl(
                    getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver,
                    getShiftsBookingFormUrlFromService = get<ConfigService>()::getShiftBookingFormUrl
                ),
                router = get()
            ),
            statisticsResources = StatisticsResourcesImpl(androidContext().resources, androidContext().theme),
            schedulerProvider = get()
        )
    }
}
