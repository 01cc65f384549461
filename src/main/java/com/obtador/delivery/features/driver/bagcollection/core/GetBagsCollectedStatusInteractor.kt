package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagsCollectedStatusResultModel
import io.reactivex.Single

/**
 * Loads the collected flags saved on the device.
 */
interface GetBagsCollectedStatusInteractor {
    operator fun invoke(): Single<GetBagsCollectedStatusResultModel>
}
