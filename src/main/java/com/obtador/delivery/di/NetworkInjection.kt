/*
 * Registers the network layer with Koin: two Retrofit clients built from different URL string
 * resources, qualified as "base" and "riders", and service implementations that each resolve one
 * of them by its qualifier. Both clients get their own session interceptor over the injected token
 * storage, plus callbacks to stop location updates and open login. Firebase messaging and remote
 * config are wrapped behind app interfaces. Every binding is a single, so Koin builds each one on
 * first resolution and reuses it afterwards.
 */
package com.obtador.delivery.di

import com.obtador.delivery.R
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import com.obtador.delivery.features.driver.locationupdate.LocationUpdater
import com.obtador.delivery.features.router.Router
import com.obtador.delivery.network.billing.BillingService
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.faq.FaqService
import com.obtador.delivery.network.firebase.FirebaseMessagingService
import com.obtador.delivery.network.hubs.HubService
import com.obtador.delivery.network.messaging.MessagingService
import com.obtador.delivery.network.qrcode.QrCodeService
import com.obtador.delivery.network.remoteconfig.RemoteConfigServiceImpl
import com.obtador.delivery.network.retrofit.RetrofitClientFactory
import com.obtador.delivery.network.retrofit.billing.BillingServiceImpl
import com.obtador.delivery.network.retrofit.faq.FaqServiceImpl
import com.obtador.delivery.network.retrofit.hub.HubServiceImpl
import com.obtador.delivery.network.retrofit.login.LoginServiceImpl
import com.obtador.delivery.network.retrofit.qrcode.QrCodeServiceImpl
import com.obtador.delivery.network.retrofit.shifts.ShiftsServiceImpl
import com.obtador.delivery.network.retrofit.state.StateServiceImpl
import com.obtador.delivery.network.retrofit.statistics.StatisticsServiceImpl
import com.obtador.delivery.network.retrofit.worker.WorkerServiceImpl
import com.obtador.delivery.network.session.SessionInterceptorImpl
import com.obtador.delivery.network.shifts.ShiftsService
import com.obtador.delivery.network.state.StateService
import com.obtador.delivery.network.statistics.StatisticsService
import com.obtador.delivery.network.user.services.LoginService
import com.obtador.delivery.network.worker.WorkerService
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object NetworkInjection {

    /**
     * Unqualified get() calls here must find their types in other loaded modules. These include
     * the token storage, SchedulerProvider, LocationUpdater, Router and thot.
     */
    private val networkModule = module {
        single<Retrofit>(qualifier = named("base")) {
            // The method references are bound to the instances resolved here. The factory
            // therefore holds those exact SchedulerProvider, LocationUpdater and Router objects
            // for the client's lifetime.
            RetrofitClientFactory(
                baseUrl = androidContext().getString(R.string.base_url),
                sessionInterceptor = SessionInterceptorImpl(
                    userTokensStorage = get()
                ),
                uiScheduler = get<SchedulerProvider>()::ui,
                stopLocation = get<LocationUpdater>()::stop,
                routeToLogin = get<Router>()::openLogin,
                thot = get()
            ).create()
        }

        // The login service gets its own SessionInterceptorImpl. It is a separate object from the
        // one inside the "base" client, though both take the same injected token storage.
        single<LoginService> {
            LoginServiceImpl(
                retrofit = get(named("base")),
                sessionInterceptor = SessionInterceptorImpl(
                    userTokensStorage = get()
                )
            )
        }

        // Billing, FAQ, statistics, hub and shift services share the "base" client, so they all
        // use the base_url backend.
        single<BillingService> {
            BillingServiceImpl(retrofit = get(named("base")))
        }

        single<FaqService> {
            FaqServiceImpl(retrofit = get(named("base")))
        }

        single<StatisticsService> {
            StatisticsServiceImpl(retrofit = get(named("base")))
        }

        single<HubService> {
            HubServiceImpl(retrofit = get(named("base")))
        }

        single<ShiftsService> {
            ShiftsServiceImpl(retrofit = get(named("base")))
        }

        // This client also receives LoginService, which resolves the "base" client. Building
        // "riders" therefore builds "base" first, and since "base" never needs LoginService, the
        // chain has no cycle.
        single<Retrofit>(qualifier = named("riders")) {
            RetrofitClientFactory(
                baseUrl = androidContext().getString(R.string.riders_url),
                sessionInterceptor = SessionInterceptorImpl(
                    userTokensStorage = get()
                ),
                uiScheduler = get<SchedulerProvider>()::ui,
                stopLocation = get<LocationUpdater>()::stop,
                routeToLogin = get<Router>()::openLogin,
                loginService = get(),
                thot = get()
            ).create()
        }

        // State, worker and QR code services use the riders_url backend.
        single<StateService> {
            StateServiceImpl(retrofit = get(named("riders")))
        }

        single<WorkerService> {
            WorkerServiceImpl(retrofit = get(named("riders")))
        }

        single<QrCodeService> {
            QrCodeServiceImpl(retrofit = get(named("riders")))
        }

        single<MessagingService> {
            // FirebaseMessaging.getInstance() runs only when MessagingService is first resolved,
            // not when the module loads.
            FirebaseMessagingService(firebaseMessaging = FirebaseMessaging.getInstance())
        }

        // The default remote config instance is registered so that the unqualified get() in
        // ConfigService below can resolve it.
        single<FirebaseRemoteConfig> {
            Firebase.remoteConfig
        }

        single<ConfigService> {
            RemoteConfigServiceImpl(get())
        }
    }

    /**
     * Exposes the private module so it can be passed to Koin at startup.
     */
    val modules: Module = networkModule
}
