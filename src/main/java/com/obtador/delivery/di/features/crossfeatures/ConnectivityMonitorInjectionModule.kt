/*
 * Provides one app-wide ConnectivityMonitor built on the application context.
 */
package com.obtador.delivery.di.features.crossfeatures

import com.obtador.delivery.features.crossfeatures.connectivity.ConnectivityMonitor
import com.obtador.delivery.features.crossfeatures.connectivity.ConnectivityMonitorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val connectivityMonitorInjectionModule = module {

    // Built with the application context, which lasts for the whole process, as this singleton
    // does.
    single<ConnectivityMonitor> { ConnectivityMonitorImpl(androidContext()) }
}
