/*
 * Fetches the hub address and opens the navigation app selector at the hub's coordinates, choosing
 * bicycle or car mode from the vehicle type. A repository failure or a missing location surfaces
 * as a RouteNavigationException error on the returned Completable.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

import com.obtador.delivery.features.driver.upcomingshift.core.repository.GetHubAddressRepository
import com.obtador.delivery.features.router.NavigationMode
import com.obtador.delivery.features.router.Router

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class RouteNavigationInteractorImpl(
    private val getHubAddressRepository: GetHubAddressRepository,
    private val router: Router,
) : RouteNavigationInteractor {

    override fun invoke(): Completable {
        // Repository errors are wrapped so callers see one exception type, and the original
        // message and cause are kept.
        return getHubAddressRepository()
            .onErrorResumeNext { error ->
                Single.error(RouteNavigationException(error.message, error))
            }
            // the router shows the selector (a fragment), which must be made on the main thread
            .observeOn(AndroidSchedulers.mainThread())
            .map { address ->
                address.location?.let { location ->
                    router.openNavigationAppSelector(
                        location.latitude,
                        location.longitude,
                        address.vehicle.toNavigationMode()
                    )
                } ?: throw RouteNavigationException()
            }
            .ignoreElement()
    }

    /**
     * This is an exact, case-sensitive match. "bicycle" and "cargobike" give BICYCLE, while any
     * other value, such as "Bicycle" or "scooter", gives CAR.
     */
    private fun String.toNavigationMode(): NavigationMode {
        return if (VEHICLES_TWO_WHEELS.contains(this)) NavigationMode.BICYCLE else NavigationMode.CAR
    }

    companion object {
        private val VEHICLES_TWO_WHEELS = listOf("bicycle", "cargobike")
    }
}
