/*
 * Contract for opening navigation toward given coordinates; it completes or fails.
 */
package com.obtador.delivery.features.driver.hubpresence.core

import io.reactivex.Completable

interface RouteToHubNavigationInteractor {

  operator fun invoke(
    latitude: Double,
    longitude: Double
  ): Completable
}
