/*
 * Registers with Koin how to build the profile screen's view model from storage, messaging and
 * monitor objects that are resolved from the Koin graph. Repositories receive bound method
 * references instead of whole storage objects, so each one can reach only the calls it needs.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitor
import com.obtador.delivery.features.profile.core.interactor.GetProfileInteractorImpl
import com.obtador.delivery.features.profile.core.interactor.LogoutInteractorImpl
import com.obtador.delivery.features.profile.core.presentation.ProfileViewModel
import com.obtador.delivery.features.profile.externallibrarymonitor.interactor.ExternalLibraryMonitorResetInteractorImpl
import com.obtador.delivery.features.profile.presentation.ProfileResourcesImpl
import com.obtador.delivery.features.profile.presentation.ProfileViewModelImpl
import com.obtador.delivery.features.profile.repository.GetProfileRepositoryImpl
import com.obtador.delivery.features.profile.repository.LogoutRepositoryImpl
import com.obtador.delivery.network.messaging.MessagingService
import com.obtador.delivery.storage.user.UserTokensStorage
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every get() here resolves only if some loaded module defines that type; a missing one fails when
 * the view model is first requested.
 */
val profileInjectionModule = module {

    // Each new view model gets its own interactors and repositories, and only the objects returned
    // by get() are shared.
    viewModel<ProfileViewModel> {
        // The references are bound to instances resolved here, so logout later clears tokens, the
        // current driver and the messaging token on those same objects.
        ProfileViewModelImpl(
            getProfileInteractor = GetProfileInteractorImpl(GetProfileRepositoryImpl(get<DriverStorage>()::getCurrentDriver)),
            logoutInteractor = LogoutInteractorImpl(
                LogoutRepositoryImpl(get<UserTokensStorage>()::removeTokens,
                    get<DriverStorage>()::removeCurrentDriver,
                    get<MessagingService>()::removeMessagingToken)
            ),
            externalLibraryMonitorResetInteractor = ExternalLibraryMonitorResetInteractorImpl(get<ExternalLibraryMonitor>()),
            profileResources = ProfileResourcesImpl(androidContext().resources),
            schedulerProvider = get()
        )
    }

}
