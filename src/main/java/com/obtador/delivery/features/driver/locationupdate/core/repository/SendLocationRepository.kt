package com.obtador.delivery.features.driver.locationupdate.core.repository

import com.obtador.delivery.features.driver.locationupdate.core.repository.model.SendLocationDataModel
import io.reactivex.Observable

/**
 * Send driver location repository.
 */
interface SendLocationRepository {

    /**
     * Send the driver location.
     * @param latitude the latitude
     * @param longitude the longitude
     */
    fun sendLocation(latitude: Double, longitude: Double): Observable<SendLocationDataModel>
}
