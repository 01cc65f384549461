/*
 * Outcome of fetching bag collection statuses: a list of bag statuses on success, otherwise an
 * error.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

sealed class GetBagsCollectedStatusResultModel {
    data class Success(val bags: List<BagCollectedStatusModel>) : GetBagsCollectedStatusResultModel()
    /**
     * Called with no argument, it wraps GetBagsCollectedStatusErrorModel.Default().
     */
    data class Failure(val error: GetBagsCollectedStatusErrorModel = GetBagsCollectedStatusErrorModel.Default()) :
        GetBagsCollectedStatusResultModel()
}
