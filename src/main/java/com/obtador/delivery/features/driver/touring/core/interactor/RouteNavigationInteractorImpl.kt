/*
 * Opens the router's navigation app selector for a coordinate, choosing bicycle or car mode from
 * the flag. Any error is wrapped in RouteNavigationException.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.router.NavigationMode
import com.obtador.delivery.features.router.Router

import io.reactivex.Completable

internal class RouteNavigationInteractorImpl(
    private val router: Router
) : RouteNavigationInteractor {

    override fun invoke(
        latitude: Double,
        longitude: Double,
        isBicycle: Boolean
    ): Completable {
        // fromAction defers the router call until subscription, so nothing opens unless the
        // Completable is subscribed. An exception thrown by the router becomes the Completable's
        // error.
        return Completable.fromAction {
            router.openNavigationAppSelector(
                latitude = latitude,
                longitude = longitude,
                mode = if (isBicycle) NavigationMode.BICYCLE else NavigationMode.CAR
            )
        }.onErrorResumeNext {
            // The emitted exception keeps the original error as its cause.
            Completable.error(RouteNavigationException(cause = it))
        }
    }
}
