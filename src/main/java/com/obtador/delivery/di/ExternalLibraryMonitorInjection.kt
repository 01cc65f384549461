/*
 * Registers one app-wide ExternalLibraryMonitor in Koin as a decorator built from three monitors:
 * Smooch, Firebase Crashlytics and Thot. Code that asks Koin for ExternalLibraryMonitor gets this
 * decorator.
 */
package com.obtador.delivery.di

import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitor
import com.obtador.delivery.externallibrarymonitor.core.ExternalLibraryMonitorDecorator
import com.obtador.delivery.externallibrarymonitor.firebase.FirebaseCrashlyticsMonitor
import com.obtador.delivery.externallibrarymonitor.smooch.SmoochMonitor
import com.obtador.delivery.externallibrarymonitor.thot.ThotMonitor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.smooch.core.User
import org.koin.dsl.module

/**
 * Object containing external library monitor implementation injection module.
 */
object ExternalLibraryMonitorInjection {

    /**
     * Koin module containing external library monitor injections
     */
    val module = module {
        // As a single, this is built lazily on the first request and reused, so the current Smooch
        // user and the Crashlytics instance are read once, at that moment.
        single<ExternalLibraryMonitor> {
            // The thot passed to ThotMonitor is resolved by get() from another Koin module, and
            // resolution fails if none is registered.
            ExternalLibraryMonitorDecorator.Builder()

                .addMonitor(SmoochMonitor(User.getCurrentUser()))

                .addMonitor(FirebaseCrashlyticsMonitor(FirebaseCrashlytics.getInstance()))

                .addMonitor(ThotMonitor(thot = get()))

                .build()
        }
    }
}
