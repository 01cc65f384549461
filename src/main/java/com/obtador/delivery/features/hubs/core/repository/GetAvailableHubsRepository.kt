/*
 * Contract for loading available hubs as one list, emitted through an RxJava Single.
 */
package com.obtador.delivery.features.hubs.core.repository

import com.obtador.delivery.features.hubs.core.repository.model.HubDataModel
import io.reactivex.Single

interface GetAvailableHubsRepository {

    operator fun invoke(): Single<List<HubDataModel>>
}
