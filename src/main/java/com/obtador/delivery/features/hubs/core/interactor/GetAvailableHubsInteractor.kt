/*
 * Callable use case whose Single emits one result, either a hub list or a failure code.
 */
package com.obtador.delivery.features.hubs.core.interactor

import com.obtador.delivery.features.hubs.core.interactor.model.GetAvailableHubsResultModel
import io.reactivex.Single

interface GetAvailableHubsInteractor {
    operator fun invoke(): Single<GetAvailableHubsResultModel>
}
