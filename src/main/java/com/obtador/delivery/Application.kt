/*
 * Bootstraps the app process: onCreate starts Koin with the combined module lists, then sets up
 * remote config, the Smooch chat SDK and RxJava's global error handler in that order. Koin has to
 * start first because remoteConfig and thot are lazy inject delegates, resolved from Koin on first
 * access, and the later setup steps all use them.
 */
package com.obtador.delivery

import com.obtador.delivery.di.ExternalLibraryMonitorInjection
import com.obtador.delivery.di.LibrariesInjection
import com.obtador.delivery.di.NetworkInjection
import com.obtador.delivery.di.StorageInjection
import com.obtador.delivery.di.features.FeaturesInjection
import com.obtador.delivery.di.features.crossfeatures.CrossFeaturesInjection
import com.obtador.thot.core.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.smooch.core.InitializationStatus
import io.smooch.core.Settings
import io.smooch.core.Smooch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class Application : android.app.Application() {

    private val remoteConfig by inject<FirebaseRemoteConfig>()
    private val thot by inject<Logger>()

    override fun onCreate() {
        super.onCreate()

        startKoin {
            // Koin 2's INFO logging times module loading with an old kotlin.time API that fails on
            // this Kotlin, so only errors are logged.
            androidLogger(Level.ERROR)
            androidContext(this@Application)
            // The module lists are joined with plus into one list for Koin, and
            // ExternalLibraryMonitorInjection adds its single module at the end.
            modules(
                LibrariesInjection.modules +
                        NetworkInjection.modules +
                        StorageInjection.modules +
                        CrossFeaturesInjection.modules +
                        FeaturesInjection.modules +
                        ExternalLibraryMonitorInjection.module
            )
        }

        setupRemoteConfig()
        setupSmooch()
        setupRx()
    }

    private fun setupRemoteConfig() {
        // Defaults from the XML resource are set before the fetch, so values read before
        // fetchAndActivate completes fall back to them; neither returned Task is awaited here.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
    }

    private fun setupSmooch() {
        // The callback only reports failure: any status other than SUCCESS logs the error format
        // string with response.error substituted into it.
        Smooch.init(
            this,
            Settings(getString(R.string.smooch_integration_id))
        ) { response ->
            if (response.data !== InitializationStatus.SUCCESS)
                thot.error(String.format(getString(R.string.init_smooch_sdk_error), response.error))
        }
    }

    private fun setupRx() {
        // With a handler set, RxJava passes undeliverable errors here instead of the thread's
        // uncaught exception handler; only UndeliverableException is logged, and other errors are
        // passed on to the thread's uncaught exception handler.
        RxJavaPlugins
            .setErrorHandler { throwable ->
                if (throwable is UndeliverableException) {
                    thot.error("UndeliverableException exception received with ${throwable.message}. Can do something")
                } else {
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, throwable)
                }
            }
    }
}
