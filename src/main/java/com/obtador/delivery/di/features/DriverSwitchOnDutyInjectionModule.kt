/*
 * Wires the switch-on-duty screen into Koin. Its view model gets an interactor over a repository
 * that combines the worker service with driver storage, plus display and log resource wrappers and
 * thot and a scheduler provider from the container.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyInteractorImpl
import com.obtador.delivery.driver.switchonduty.core.DriverSwitchOnDutyViewModel
import com.obtador.delivery.driver.switchonduty.presentation.DriverSwitchOnDutyLogResourcesImpl
import com.obtador.delivery.driver.switchonduty.presentation.DriverSwitchOnDutyResourcesImpl
import com.obtador.delivery.driver.switchonduty.presentation.DriverSwitchOnDutyViewModelImpl
import com.obtador.delivery.driver.switchonduty.repository.DriverSwitchOnDutyRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val driverSwitchOnDutyInjectionModule = module {
    viewModel<DriverSwitchOnDutyViewModel> {
        // Each get() takes its type from the constructor parameter it fills, so a definition for
        // that type must be in a loaded module; the inline interactor and repository are rebuilt
        // whenever a new view model is made.
        DriverSwitchOnDutyViewModelImpl(
            driverSwitchOnDutyInteractor = DriverSwitchOnDutyInteractorImpl(
                repository = DriverSwitchOnDutyRepositoryImpl(
                    workerService = get(),
                    driverStorage = get()
                )
            ),
            driverSwitchOnDutyResources = DriverSwitchOnDutyResourcesImpl(androidContext().resources),
            driverSwitchOnDutyLogResources = DriverSwitchOnDutyLogResourcesImpl(androidContext().resources),
            thot = get(),
            schedulerProvider = get()
        )
    }
}
