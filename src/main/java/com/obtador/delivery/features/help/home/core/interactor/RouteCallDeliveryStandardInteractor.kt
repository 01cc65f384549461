/*
 * Contract for routing a call to delivery standard, which completes or errors without a value.
 */
package com.obtador.delivery.features.help.home.core.interactor

import io.reactivex.Completable

interface RouteCallDeliveryStandardInteractor {

    operator fun invoke(): Completable
}
