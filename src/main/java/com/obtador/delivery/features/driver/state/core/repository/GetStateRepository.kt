/*
 * Exposes one operator call that delivers a single StateDataModel asynchronously.
 */
package com.obtador.delivery.features.driver.state.core.repository

import io.reactivex.Single

interface GetStateRepository {

    operator fun invoke(): Single<StateDataModel>
}
