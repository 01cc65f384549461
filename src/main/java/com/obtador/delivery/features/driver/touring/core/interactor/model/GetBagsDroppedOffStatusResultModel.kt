/*
 * Success maps string keys to lists of bag statuses; Failure wraps an error kind.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

sealed class GetBagsDroppedOffStatusResultModel {

    data class Success(val bags: Map<String, List<BagDroppedOffStatusModel>>) : GetBagsDroppedOffStatusResultModel()

    /**
     * The error defaults to Default with a null message.
     */
    data class Failure(
        val error: GetBagsDroppedOffStatusErrorModel = GetBagsDroppedOffStatusErrorModel.Default()
    ) : GetBagsDroppedOffStatusResultModel()
}
