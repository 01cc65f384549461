/*
 * Contract for clearing the tour, reporting the outcome as a result value.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor

import com.obtador.delivery.features.driver.tourended.core.interactor.model.ClearTourResultModel
import io.reactivex.Single

internal interface ClearTourInteractor {
    operator fun invoke(): Single<ClearTourResultModel>
}
