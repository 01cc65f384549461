/*
 * Declares how to fetch the hub list: a Single whose value is a Kotlin Result.
 */
package com.obtador.delivery.network.hubs

import com.obtador.delivery.network.hubs.model.HubRemoteModel
import io.reactivex.Single
import kotlin.Result

interface HubService {
    fun getHubs(): Single<Result<List<HubRemoteModel>>>
}
