/*
 * Registers a Koin singleton for the duty-status interactor. Its repository is built from three
 * function references, to the current-driver lookup in driver storage, the duty-status call on the
 * worker service and the upcoming-shift-start setting from config, rather than from the services
 * themselves.
 */
package com.obtador.delivery.di.features.crossfeatures

import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.GetDutyStatusInteractor
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.GetDutyStatusInteractorImpl
import com.obtador.delivery.features.crossfeatures.getdutystatus.repository.GetDutyStatusRepositoryImpl
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.dsl.module

val getDutyStatusInjectionModule = module {

    single<GetDutyStatusInteractor> {
        // Each reference is bound to the instance Koin resolves here, so later calls always reach
        // those exact objects.
        val getDutyStatusRepository = GetDutyStatusRepositoryImpl(
            getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver,
            getDutyStatusFromNetwork = get<WorkerService>()::getDutyStatus,
            getUpcomingShiftStarterInMillisFromConfig = get<ConfigService>()::getUpcomingShiftStarterInMillis
        )

        // The clock is resolved by type; Koin fails at this point if no definition matches.
        GetDutyStatusInteractorImpl(
            repository = getDutyStatusRepository,
            clock = get()
        )
    }

}
