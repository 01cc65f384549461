/*
 * Registers the push notification string resources and the token-saving interactor as Koin
 * singletons, each created lazily on first request and then shared. The interactor saves the
 * messaging token through a repository that wraps the login service.
 */
package com.obtador.delivery.di.features

import com.obtador.delivery.features.pushnotifications.core.interactor.SaveMessagingTokenInteractor
import com.obtador.delivery.features.pushnotifications.core.presentation.PushNotificationsLogResources
import com.obtador.delivery.features.pushnotifications.core.presentation.PushNotificationsResources
import com.obtador.delivery.features.pushnotifications.interactor.SaveMessagingTokenInteractorImpl
import com.obtador.delivery.features.pushnotifications.presentation.PushNotificationsLogResourcesImpl
import com.obtador.delivery.features.pushnotifications.presentation.PushNotificationsResourcesImpl
import com.obtador.delivery.features.pushnotifications.repository.SaveMessagingTokenRepositoryImpl
import com.obtador.delivery.network.user.services.LoginService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val pushNotificationsInjectionModule: Module = module {

    single<PushNotificationsResources> { PushNotificationsResourcesImpl(androidContext().resources) }
    single<PushNotificationsLogResources> { PushNotificationsLogResourcesImpl(androidContext().resources) }
    // The repository is built inline, so other code reaches it only through this interactor;
    // resolving fails if no LoginService definition is loaded.
    single<SaveMessagingTokenInteractor> {
        SaveMessagingTokenInteractorImpl(
            repository = SaveMessagingTokenRepositoryImpl(
                service = get<LoginService>()
            )
        )
    }
}
