/*
 * Contract that delivers the available country codes once, as a result model, through a Single.
 */
package com.obtador.delivery.features.login.core.interactor

import com.obtador.delivery.features.login.core.interactor.model.GetAvailableCountryCodesResultModel
import io.reactivex.Single

interface GetAvailableCountryCodesInteractor {

    operator fun invoke(): Single<GetAvailableCountryCodesResultModel>
}
