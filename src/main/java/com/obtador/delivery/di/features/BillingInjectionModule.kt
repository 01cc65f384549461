/*
 * Registers with Koin how to build the two billing screens' view models: the period list and the
 * period details. Each definition wires a repository into an interactor, and that interactor into
 * the view model. Shared collaborators such as the service, storage, clock, scheduler provider and
 * locale come from the container through get(). The resource wrappers are made from the Android
 * context's resources and theme. Repositories and interactors are built inside each definition, so
 * the two view models do not share them and the container does not hold them.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.billing.perioddetails.core.presentation.DriverBillingPeriodDetailsViewModel
import com.obtador.delivery.features.billing.perioddetails.interactor.GetBillingPeriodInteractorImpl
import com.obtador.delivery.features.billing.perioddetails.interactor.GetNewestOrOldestBillingPeriodIdInteractorImpl
import com.obtador.delivery.features.billing.perioddetails.presentation.DriverBillingPeriodDetailsResourcesImpl
import com.obtador.delivery.features.billing.perioddetails.presentation.DriverBillingPeriodDetailsViewModelImpl
import com.obtador.delivery.features.billing.perioddetails.repository.GetBillingPeriodRepositoryImpl
import com.obtador.delivery.features.billing.perioddetails.repository.GetBillingPeriodsIdRepositoryImpl
import com.obtador.delivery.features.billing.periods.core.presentation.DriverBillingPeriodsViewModel
import com.obtador.delivery.features.billing.periods.interactor.GetBillingPeriodsInteractorImpl
import com.obtador.delivery.features.billing.periods.presentation.DriverBillingPeriodsResourcesImpl
import com.obtador.delivery.features.billing.periods.presentation.DriverBillingPeriodsViewModelImpl
import com.obtador.delivery.features.billing.periods.repository.GetBillingPeriodsRepositoryImpl

import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val billingInjectionModule = module {
    // The definition is bound to the interface type, so callers resolve the abstraction while the
    // Impl class is what gets built. This block runs again each time Koin has to create a new
    // instance of this view model.
    viewModel<DriverBillingPeriodsViewModel> {
        val getBillingPeriodRepository = GetBillingPeriodsRepositoryImpl(
            service = get(),
            storage = get(),
            clock = get()
        )
        val getBillingPeriodsInteractor = GetBillingPeriodsInteractorImpl(
            repository = getBillingPeriodRepository,
            clock = get()
        )
        // androidContext() only works if the Android context was handed to Koin at start-up;
        // otherwise resolution fails here.
        val resources = DriverBillingPeriodsResourcesImpl(
            resources = androidContext().resources,
            theme = androidContext().theme
        )
        DriverBillingPeriodsViewModelImpl(
            getPeriodsInteractor = getBillingPeriodsInteractor,
            resources = resources,
            schedulerProvider = get(),
            locale = get()
        )
    }
    viewModel<DriverBillingPeriodDetailsViewModel> {
        val getBillingPeriodRepository = GetBillingPeriodRepositoryImpl(
            service = get(),
            storage = get(),
            clock = get()
        )
        val getBillingPeriodInteractor = GetBillingPeriodInteractorImpl(
            repository = getBillingPeriodRepository,
            clock = get()
        )
        // The single get() resolves by the type of the constructor's parameter. This repository
        // only feeds the newest-or-oldest id interactor and is never passed to the view model
        // directly.
        val getPeriodsIdInteractor = GetBillingPeriodsIdRepositoryImpl(get())
            .let { GetNewestOrOldestBillingPeriodIdInteractorImpl(it) }

        DriverBillingPeriodDetailsViewModelImpl(
            getBillingPeriodInteractor = getBillingPeriodInteractor,
            getNewestOrOldestBillingPeriodIdInteractor = getPeriodsIdInteractor,
            schedulerProvider = get(),
            resources = DriverBillingPeriodDetailsResourcesImpl(
                resources = androidContext().resources,
                theme = androidContext().theme
            ),
            locale = get(),
            thot = get()
        )
    }
}
