/*
 * Declares the use case that loads the drop-off status of the bags, grouped for display.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.GetBagsDroppedOffStatusResultModel
import io.reactivex.Single

internal interface GetBagsDroppedOffStatusInteractor {
    operator fun invoke(): Single<GetBagsDroppedOffStatusResultModel>
}
