/*
 * Contract for opening navigation to a coordinate, in bicycle or car mode.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import io.reactivex.Completable

interface RouteNavigationInteractor {

    operator fun invoke(
        latitude: Double,
        longitude: Double,
        isBicycle: Boolean
    ): Completable
}
