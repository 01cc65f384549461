/*
 * Registers one shared LocationUpdater and one shared SendLocationInteractor with Koin.
 */
package com.obtador.delivery.di.features.crossfeatures

import com.obtador.delivery.features.driver.locationupdate.LocationUpdater
import com.obtador.delivery.features.driver.locationupdate.LocationUpdaterImpl
import com.obtador.delivery.features.driver.locationupdate.core.interactor.SendLocationInteractor
import com.obtador.delivery.features.driver.locationupdate.core.interactor.SendLocationInteractorImpl
import com.obtador.delivery.features.driver.locationupdate.repository.SendLocationRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val locationUpdaterInjectionModule = module {
	single<LocationUpdater> { LocationUpdaterImpl(androidContext()) }
	// The repository is built inline rather than registered, so only this interactor holds it. Its
	// driverStorage and workerService come from get(), which fails on first resolution unless a
	// loaded module declares them.
	single<SendLocationInteractor> {
		SendLocationInteractorImpl(
			SendLocationRepositoryImpl(
				driverStorage = get(),
				workerService = get()
			)
		)
	}
}
