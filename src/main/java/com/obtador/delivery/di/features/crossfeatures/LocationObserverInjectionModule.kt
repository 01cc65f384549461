/*
 * Registers with Koin one shared LocationObserver, built from the Android context that the
 * container was started with.
 */
package com.obtador.delivery.di.features.crossfeatures

import com.obtador.delivery.features.crossfeatures.locationobserver.LocationObserver
import com.obtador.delivery.features.crossfeatures.locationobserver.LocationObserverImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val locationObserverInjectionModule = module {
	single<LocationObserver> { LocationObserverImpl(androidContext()) }
}
