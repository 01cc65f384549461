package com.obtador.delivery.features.driver.locationupdate.core.interactor

import com.obtador.delivery.features.driver.locationupdate.core.interactor.model.SendLocationResultModel
import io.reactivex.Observable

/**
 * Send driver location interactor.
 */
interface SendLocationInteractor {

    /**
     * Send the driver location.
     * @param latitude the latitude
     * @param longitude the longitude
     */
    operator fun invoke(latitude: Double, longitude: Double): Observable<SendLocationResultModel>
}
