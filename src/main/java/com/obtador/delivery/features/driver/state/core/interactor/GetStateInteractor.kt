/*
 * Contract for fetching the driver's current state as a single-emission Rx result.
 */
package com.obtador.delivery.features.driver.state.core.interactor

import com.obtador.delivery.features.driver.state.core.interactor.model.StateResultModel

import io.reactivex.Single

interface GetStateInteractor {

    operator fun invoke(): Single<StateResultModel>

}
