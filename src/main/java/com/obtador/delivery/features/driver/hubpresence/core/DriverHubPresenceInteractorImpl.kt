/*
 * Turns the repository's locate-at-hub Completable into a one-item stream, so an error arrives as
 * a Failure value instead of ending the stream with an error.
 */
package com.obtador.delivery.features.driver.hubpresence.core

import io.reactivex.Observable

class DriverHubPresenceInteractorImpl(
  private val repository: DriverHubPresenceRepository
) : DriverHubPresenceInteractor {

  override fun invoke(hubId: Int): Observable<DriverHubPresenceResultModel> = repository
    .locateAtHub(hubId = hubId)
    .toSingle { DriverHubPresenceResultModel.Success }
    .cast(DriverHubPresenceResultModel::class.java)
    .onErrorReturn { DriverHubPresenceResultModel.Failure(it.message) }
    .toObservable()
}
