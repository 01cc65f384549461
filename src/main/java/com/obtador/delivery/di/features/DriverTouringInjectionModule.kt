/*
 * Registers three Koin view model definitions for the driver touring screens: the main touring
 * flow, task failure and meal vouchers. Each definition builds its interactor and repository graph
 * by hand inside the factory lambda. Only the leaf dependencies (storages, services, trackers,
 * router, clock, scheduler provider and so on) come from Koin through get(). Android string
 * resources are read from androidContext().resources. As a result, every interactor, repository
 * and resources wrapper built here is a new instance owned by the view model that requested it,
 * while the get() leaves are shared or not according to their own definitions elsewhere.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.R
import com.obtador.delivery.features.driver.touring.core.interactor.CallClientInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.CallStandardDeliveryInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.DeliverTaskInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.FailTaskInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.FormatAmountInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.GetBagsDroppedOffStatusInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.GetDeliveryStandardPhoneNumberInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.GetNextAddressInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.NotifyClientNotReachedInteractorImpl
import com.obtador.delivery.features.driver.touring.core.interactor.RouteNavigationInteractorImpl
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringTaskFailureViewModel
import com.obtador.delivery.features.driver.touring.core.presentation.DriverTouringViewModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.DriverTouringMealVouchersViewModel
import com.obtador.delivery.features.driver.touring.mealvouchers.interactor.GetTaskMealVouchersInteractorImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.interactor.RouteHelpChatInteractorImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.interactor.UpdateMealVoucherQuantityInteractorImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.presentation.DriverTouringMealVouchersResourcesImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.presentation.DriverTouringMealVouchersViewModelImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.repository.GetDriverNameRepositoryImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.tracker.TrackMealVouchersCancellationInteractorImpl
import com.obtador.delivery.features.driver.touring.mealvouchers.tracker.TrackMealVouchersValidationInteractorImpl
import com.obtador.delivery.features.driver.touring.presentation.DriverTouringLogResourcesImpl
import com.obtador.delivery.features.driver.touring.presentation.DriverTouringResourcesImpl
import com.obtador.delivery.features.driver.touring.presentation.DriverTouringTaskFailureResourcesImpl
import com.obtador.delivery.features.driver.touring.presentation.DriverTouringTaskFailureViewModelImpl
import com.obtador.delivery.features.driver.touring.presentation.DriverTouringViewModelImpl
import com.obtador.delivery.features.driver.touring.repository.CallClientRepositoryImpl
import com.obtador.delivery.features.driver.touring.repository.CallStandardDeliveryRepositoryImpl
import com.obtador.delivery.features.driver.touring.repository.DeliverTaskRepositoryImpl
import com.obtador.delivery.features.driver.touring.repository.FailTaskRepositoryImpl
import com.obtador.delivery.features.driver.touring.repository.GetBagsDroppedOffStatusRepositoryImpl
import com.obtador.delivery.features.driver.touring.repository.GetDeliveryStandardPhoneNumberRepositoryImpl
import com.obtador.delivery.features.driver.touring.repository.GetNextAddressRepositoryImpl
import com.obtador.delivery.features.driver.touring.repository.NotifyClientNotReachedRepositoryImpl
import com.obtador.delivery.features.driver.touring.tracker.TrackCallClientInteractorImpl
import com.obtador.delivery.features.driver.touring.tracker.TrackCancellationInteractorImpl
import com.obtador.delivery.features.driver.touring.tracker.TrackClientNotReachedInteractorImpl
import com.obtador.delivery.features.driver.touring.tracker.TrackValidationInteractorImpl
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Nothing here runs until the module is loaded into Koin and a view model is requested.
 * androidContext() requires the Android context to have been registered with Koin first, otherwise
 * resolution throws when the screen asks for its view model.
 */
val driverTouringInjectionModule = module {
    // The definition is keyed by the DriverTouringViewModel interface, so callers must request
    // that interface type; asking for DriverTouringViewModelImpl directly would find no
    // definition.
    viewModel<DriverTouringViewModel> {
        // Each get() picks its definition from the constructor parameter's declared type, so
        // changing a parameter type silently changes which binding is injected, or makes
        // resolution fail at runtime rather than at compile time. The clock is fetched three
        // times, for GetNextAddressInteractorImpl, TrackValidationInteractorImpl and the view
        // model itself. These are three separate resolutions, so they only share one instance if
        // the clock is bound as a single. Both resources wrappers get the same
        // androidContext().resources object.
        DriverTouringViewModelImpl(
            getNextAddressInteractor = GetNextAddressInteractorImpl(
                repository = GetNextAddressRepositoryImpl(
                    workerService = get(),
                    driverStorage = get(),
                    bagStorage = get(),
                    taskStorage = get()
                ),
                clock = get()
            ),
            getBagsDroppedOffStatusInteractor = GetBagsDroppedOffStatusInteractorImpl(
                repository = GetBagsDroppedOffStatusRepositoryImpl(
                    bagStorage = get()
                )
            ),
            deliverTaskInteractor = DeliverTaskInteractorImpl(
                repository = DeliverTaskRepositoryImpl(
                    driverStorage = get(),
                    service = get()
                )
            ),
            callClientInteractor = CallClientInteractorImpl(
                repository = CallClientRepositoryImpl(
                    taskStorage = get()
                )
            ),
            callStandardDeliveryInteractor = CallStandardDeliveryInteractorImpl(
                repository = CallStandardDeliveryRepositoryImpl(
                    taskStorage = get()
                )
            ),
            notifyClientNotReachedInteractor = NotifyClientNotReachedInteractorImpl(
                repository = NotifyClientNotReachedRepositoryImpl(
                    taskStorage = get()
                )
            ),
            getDeliveryStandardPhoneNumberInteractor = GetDeliveryStandardPhoneNumberInteractorImpl(
                repository = GetDeliveryStandardPhoneNumberRepositoryImpl(
                    configStorage = get()
                )
            ),
            formatAmountInteractor = FormatAmountInteractorImpl(),
            trackValidationInteractor = TrackValidationInteractorImpl(
                tracker = get(),
                clock = get()
            ),
            trackCallClientInteractor = TrackCallClientInteractorImpl(
                tracker = get()
            ),
            trackClientNotReachedInteractor = TrackClientNotReachedInteractorImpl(
                tracker = get()
            ),
            routeNavigationInteractor = RouteNavigationInteractorImpl(router = get()),
            driverTouringResources = DriverTouringResourcesImpl(resources = androidContext().resources),
            driverTouringLogResources = DriverTouringLogResourcesImpl(resources = androidContext().resources),
            thot = get(),
            schedulerProvider = get(),
            clock = get(),
            locale = get()
        )
    }

    // The failure screen builds its own FailTaskRepositoryImpl from the same driverStorage and
    // service pairing that DeliverTaskRepositoryImpl uses. It takes no clock or locale, so
    // anything time- or locale-dependent on that screen has to come through its resources
    // wrappers.
    viewModel<DriverTouringTaskFailureViewModel> {
        // Unlike the neighbouring definitions, both resources wrappers here receive
        // androidContext().resources positionally. Reordering their constructor parameters would
        // therefore still compile only if the types line up, so check call sites when changing
        // those signatures.
        DriverTouringTaskFailureViewModelImpl(
            failTaskInteractor = FailTaskInteractorImpl(
                repository = FailTaskRepositoryImpl(
                    driverStorage = get(),
                    service = get()
                )
            ),
            trackCancellationInteractor = TrackCancellationInteractorImpl(tracker = get()),
            driverTouringTaskFailureResources = DriverTouringTaskFailureResourcesImpl(androidContext().resources),
            driverTouringLogResources = DriverTouringLogResourcesImpl(androidContext().resources),
            thot = get(),
            schedulerProvider = get()
        )
    }

    // The meal vouchers view model is resolved independently of DriverTouringViewModel, so it
    // holds separate interactor instances and shares only the Koin-provided leaves with the main
    // touring screen.
    viewModel<DriverTouringMealVouchersViewModel> {
        // GetTaskMealVouchersInteractorImpl is handed a GetNextAddressRepositoryImpl wired exactly
        // as in the first definition. It is a new instance, though, so any state that repository
        // keeps in memory is not shared with the main touring view model.
        // DeliverTaskInteractorImpl is likewise duplicated rather than shared.
        // get<DriverStorage>()::getCurrentDriver needs the explicit type argument because a
        // callable reference gives get() no expected type to infer from. It resolves DriverStorage
        // once, at creation, and passes a bound function, so the current driver is read from that
        // instance each time GetDriverNameRepositoryImpl invokes it, not when the view model is
        // built. The chat initial message format string is read once here and is not re-read if
        // the configuration later changes for a retained view model. The two meal voucher trackers
        // take pookie instead of the tracker dependency used by the touring trackers above, so the
        // two sets may report to different targets.
        DriverTouringMealVouchersViewModelImpl(
            getTaskMealVouchersInteractor = GetTaskMealVouchersInteractorImpl(
                repository = GetNextAddressRepositoryImpl(
                    workerService = get(),
                    driverStorage = get(),
                    bagStorage = get(),
                    taskStorage = get()
                )
            ),
            updateMealVoucherQuantityInteractor = UpdateMealVoucherQuantityInteractorImpl(),
            deliverTaskInteractor = DeliverTaskInteractorImpl(
                repository = DeliverTaskRepositoryImpl(
                    driverStorage = get(),
                    service = get()
                )
            ),
            routeHelpChatInteractor = RouteHelpChatInteractorImpl(
                getDriverNameRepository = GetDriverNameRepositoryImpl(
                    getCurrentDriverFromStorage = get<DriverStorage>()::getCurrentDriver
                ),
                router = get(),
                initialMessageFormat = androidContext().resources.getString(
                    R.string.driver_touring_meal_vouchers_chat_initial_message_format
                )
            ),
            formatAmountInteractor = FormatAmountInteractorImpl(),
            trackMealVouchersValidationInteractor = TrackMealVouchersValidationInteractorImpl(pookie = get()),
            trackMealVouchersCancellationInteractor = TrackMealVouchersCancellationInteractorImpl(pookie = get()),
            schedulerProvider = get(),
            resources = DriverTouringMealVouchersResourcesImpl(resources = androidContext().resources)
        )
    }
}
