/*
 * Data-source contract whose Completable finishes when locating at the given hub succeeds.
 */
package com.obtador.delivery.features.driver.hubpresence.core

import io.reactivex.Completable

interface DriverHubPresenceRepository {

  fun locateAtHub(hubId: Int): Completable
}
