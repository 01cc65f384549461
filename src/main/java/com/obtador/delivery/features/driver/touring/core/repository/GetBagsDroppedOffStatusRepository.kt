/*
 * Invoked with no arguments, it returns a Single that emits one list of per-bag drop-off statuses;
 * that list may be empty.
 */
package com.obtador.delivery.features.driver.touring.core.repository

import com.obtador.delivery.features.driver.touring.core.repository.model.BagDroppedOffStatusDataModel
import io.reactivex.Single

interface GetBagsDroppedOffStatusRepository {
    operator fun invoke(): Single<List<BagDroppedOffStatusDataModel>>
}
