/*
 * Callable use case that takes a hub address; its Completable only completes or signals an error.
 */
package com.obtador.delivery.features.hubs.core.interactor

import io.reactivex.Completable

interface RouteOpenHubAddressInteractor {
    operator fun invoke(address: String): Completable
}
