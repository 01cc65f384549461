/*
 * Contract for locating at a hub by id, which reports the outcome as a stream of result models.
 */
package com.obtador.delivery.features.driver.hubpresence.core

import io.reactivex.Observable

interface DriverHubPresenceInteractor {

  operator fun invoke(hubId: Int): Observable<DriverHubPresenceResultModel>
}
