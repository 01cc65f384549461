/*
 * Registers with Koin how to build the bag-collection view model, wiring its five interactors,
 * their repositories and its resource helpers by hand in one factory. Shared services such as the
 * storages, clock, scheduler provider and thot come from the container through get(). Each
 * interactor and repository is a new instance made for that view model alone and is not visible to
 * other definitions.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.driver.bagcollection.core.CheckValidationEnableInteractorImpl
import com.obtador.delivery.features.driver.bagcollection.core.DriverBagCollectionViewModel
import com.obtador.delivery.features.driver.bagcollection.core.GetBagCollectionInteractorImpl
import com.obtador.delivery.features.driver.bagcollection.core.GetBagsCollectedStatusInteractorImpl
import com.obtador.delivery.features.driver.bagcollection.core.GetPeriodicPickingTimeInteractorImpl
import com.obtador.delivery.features.driver.bagcollection.core.ValidateBagsCollectedInteractorImpl
import com.obtador.delivery.features.driver.bagcollection.presentation.DriverBagCollectionLogResourcesImpl
import com.obtador.delivery.features.driver.bagcollection.presentation.DriverBagCollectionResourcesImpl
import com.obtador.delivery.features.driver.bagcollection.presentation.DriverBagCollectionViewModelImpl
import com.obtador.delivery.features.driver.bagcollection.repository.GetBagCollectionRepositoryImpl
import com.obtador.delivery.features.driver.bagcollection.repository.GetBagsCollectedStatusRepositoryImpl
import com.obtador.delivery.features.driver.bagcollection.repository.ValidateBagsCollectedRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module only takes effect once it is passed to Koin at startup or loaded later; until then,
 * requesting this view model fails.
 */
val driverBagCollectionInjectionModule = module {
    // The definition is keyed by the DriverBagCollectionViewModel interface, so callers must ask
    // for that type. viewModel ties each instance to its owner's ViewModelStore, so it survives
    // configuration changes.
    viewModel<DriverBagCollectionViewModel> {
        // Each get() finds its definition from the constructor parameter type, including the two
        // unnamed ones in ValidateBagsCollectedRepositoryImpl. A type with no loaded definition
        // throws only when this view model is first requested, not when the module loads.
        DriverBagCollectionViewModelImpl(
            getBagCollectionInteractor = GetBagCollectionInteractorImpl(
                repository = GetBagCollectionRepositoryImpl(
                    workerService = get(),
                    driverStorage = get(),
                    bagStorage = get()
                ),
                clock = get()
            ),
            getBagsCollectedStatusInteractor = GetBagsCollectedStatusInteractorImpl(
                repository = GetBagsCollectedStatusRepositoryImpl(get())
            ),
            validateBagsCollectedInteractor = ValidateBagsCollectedInteractorImpl(
                ValidateBagsCollectedRepositoryImpl(
                    get(),
                    get()
                )
            ),
            checkValidationEnableInteractor = CheckValidationEnableInteractorImpl(),
            getPeriodicPickingTimeInteractor = GetPeriodicPickingTimeInteractorImpl(
                periodicClock = get(),
                schedulerProvider = get()
            ),
            schedulerProvider = get(),
            driverBagCollectionResources = DriverBagCollectionResourcesImpl(androidContext().resources, androidContext().theme),
            driverBagCollectionLogResources = DriverBagCollectionLogResourcesImpl(androidContext().resources),
            thot = get()
        )
    }
}
