/*
 * Registers a Koin factory that builds the driver waiting-tour view model by hand. Storage and
 * network lookups are wrapped into a repository, and the repository into an interactor. That
 * interactor is then joined with duty-status and off-duty interactors, resource wrappers, a
 * logger, a locale and schedulers taken from the container.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.crossfeatures.getdutystatus.core.interactor.GetDutyStatusInteractor
import com.obtador.delivery.features.crossfeatures.getoffduty.core.interactor.GetOffDutyInteractor
import com.obtador.delivery.features.driver.waitingtour.core.presentation.DriverWaitingTourViewModel
import com.obtador.delivery.features.driver.waitingtour.interactor.GetCurrentTourMetadataInteractorImpl
import com.obtador.delivery.features.driver.waitingtour.presentation.DriverWaitingTourLogResourcesImpl
import com.obtador.delivery.features.driver.waitingtour.presentation.DriverWaitingTourResourcesImpl
import com.obtador.delivery.features.driver.waitingtour.presentation.DriverWaitingTourViewModelImpl
import com.obtador.delivery.features.driver.waitingtour.repository.GetCurrentTourMetadataRepositoryImpl
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage
import com.obtador.thot.core.Logger
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val driverWaitingTourInjectionModule = module {
    // Koin runs this block for each view model it creates, so the repository and interactor built
    // here are new per instance and are not registered in the container.
    viewModel<DriverWaitingTourViewModel> {
        val driverStorage: DriverStorage = get()
        val workerService: WorkerService = get()
        // The repository receives two bound method references, the current-driver lookup and the
        // tour-metadata request, rather than the storage and service objects themselves.
        val getCurrentTourMetadataRepository =
            GetCurrentTourMetadataRepositoryImpl(driverStorage::getCurrentDriver, workerService::getCurrentTourMetadata)
        val getCurrentTourMetadataInteractor = GetCurrentTourMetadataInteractorImpl(getCurrentTourMetadataRepository)
        val getDutyStatusInteractor: GetDutyStatusInteractor = get()
        val getOffDutyInteractor: GetOffDutyInteractor = get()
        // Both resource wrappers read from the application context's Resources.
        val resources = DriverWaitingTourResourcesImpl(androidContext().resources)
        val logResources = DriverWaitingTourLogResourcesImpl(androidContext().resources)
        val logger: Logger = get()
        val locale: Locale = get()
        val schedulers: SchedulerProvider = get()
        // Arguments are positional, so this order must match the constructor's parameter order.
        DriverWaitingTourViewModelImpl(
            getCurrentTourMetadataInteractor,
            getDutyStatusInteractor,
            getOffDutyInteractor,
            resources,
            logResources,
            logger,
            locale,
            schedulers
        )
    }
}
