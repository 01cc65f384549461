/*
 * Contract for opening navigation to the hub, completing once started.
 */
package com.obtador.delivery.features.driver.upcomingshift.core.interactor

import io.reactivex.Completable

interface RouteNavigationInteractor {
    operator fun invoke(): Completable
}
