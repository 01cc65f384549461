/*
 * Declares a Koin module that assembles the login view model from hand-built interactor and
 * repository pairs. These cover login, password reset, messaging token saving, country codes, the
 * external library monitor and login tracking, plus two resource wrappers over the app's Android
 * resources. Dependencies not constructed here are fetched from the container by type when the
 * view model is created.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.login.core.interactor.LoginInteractorImpl
import com.obtador.delivery.features.login.core.interactor.SaveMessagingTokenInteractorImpl
import com.obtador.delivery.features.login.core.presentation.LoginViewModel
import com.obtador.delivery.features.login.externallibrarymonitor.interactor.ExternalLibraryMonitorLoginInteractorImpl
import com.obtador.delivery.features.login.externallibrarymonitor.repository.GetDriverRepositoryImpl
import com.obtador.delivery.features.login.interactor.GetAvailableCountryCodesInteractorImpl
import com.obtador.delivery.features.login.interactor.ResetPasswordInteractorImpl
import com.obtador.delivery.features.login.presentation.LoginResourcesImpl
import com.obtador.delivery.features.login.presentation.LoginThotResourcesImpl
import com.obtador.delivery.features.login.presentation.LoginViewModelImpl
import com.obtador.delivery.features.login.repository.GetAvailableCountryCodesRepositoryImpl
import com.obtador.delivery.features.login.repository.LoginRepositoryImpl
import com.obtador.delivery.features.login.repository.ResetPasswordRepositoryImpl
import com.obtador.delivery.features.login.repository.SaveMessagingTokenRepositoryImpl
import com.obtador.delivery.features.login.tracker.GetWorkerInfoRepositoryImpl
import com.obtador.delivery.features.login.tracker.TrackLoginInteractorImpl
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.storage.worker.DriverStorage
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginInjectionModule = module {
    // Everything is constructed inside this lambda, so every new view model gets its own
    // interactors and repositories rather than shared ones. androidContext() only works if Koin
    // was started with an Android context.
    viewModel {
        // The cast registers the definition under LoginViewModel, so injection sites ask for the
        // interface type. get<ConfigService>() and get<DriverStorage>() need explicit type
        // arguments because a bound member reference gives Koin no expected type to infer from.
        // Those two repositories receive functions rather than the services themselves. Each
        // function is bound to the instance resolved at the moment this view model is built.
        LoginViewModelImpl(
                LoginInteractorImpl(
                        LoginRepositoryImpl(
                                get(),
                                get()
                        )
                ),
                ResetPasswordInteractorImpl(
                        ResetPasswordRepositoryImpl(
                                get()
                        )
                ),
                SaveMessagingTokenInteractorImpl(
                        SaveMessagingTokenRepositoryImpl(
                                get(),
                                get(),
                                get()
                        )
                ),
                GetAvailableCountryCodesInteractorImpl(
                        GetAvailableCountryCodesRepositoryImpl(
                                get<ConfigService>()::getAvailableCountryCodes
                        )
                ),
                ExternalLibraryMonitorLoginInteractorImpl(
                        GetDriverRepositoryImpl(
                                get<DriverStorage>()::getCurrentDriver
                        ),
                        get()
                ),
                TrackLoginInteractorImpl(
                        GetWorkerInfoRepositoryImpl(
                                get()
                        ),
                        get(),
                        get()
                ),
                LoginResourcesImpl(
                        androidContext().resources
                ),
                LoginThotResourcesImpl(
                        androidContext().resources
                ),
                get(),
                get()
        ) as LoginViewModel
    }
}
