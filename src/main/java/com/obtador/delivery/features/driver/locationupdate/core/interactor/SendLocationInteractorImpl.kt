/*
 * Converts the repository's location stream into SendLocationResultModel values, mapping the
 * success flag to Success or Failure and turning stream errors into a Failure.
 */
package com.obtador.delivery.features.driver.locationupdate.core.interactor

import com.obtador.delivery.features.driver.locationupdate.core.interactor.model.SendLocationResultModel
import com.obtador.delivery.features.driver.locationupdate.core.repository.SendLocationRepository
import io.reactivex.Observable

/**
 * Send driver location interactor implementation.
 */
class SendLocationInteractorImpl(private val repository: SendLocationRepository) :
    SendLocationInteractor {

    override fun invoke(latitude: Double, longitude: Double): Observable<SendLocationResultModel> {
        return repository.sendLocation(
            latitude = latitude,
            longitude = longitude
        ).map { sendLocationResultDataModel ->
            if (sendLocationResultDataModel.success) {
                SendLocationResultModel.Success
            } else {
                // A false flag gives a Failure with no message.
                SendLocationResultModel.Failure()
            }
        }.cast(SendLocationResultModel::class.java)
            .onErrorReturn {
                // Replaces any upstream error with a Failure carrying that error's message, which
                // may be null, and then completes, so callers never receive onError.
                SendLocationResultModel.Failure(it.message)
            }
    }
}
