/*
 * Closed result of the hubs use case: Success holds the hub list and Failure holds one error code,
 * so a when over it needs no else branch.
 */
package com.obtador.delivery.features.hubs.core.interactor.model

sealed class GetAvailableHubsResultModel {
    data class Success(val hubs: List<HubModel>) : GetAvailableHubsResultModel()
    data class Failure(val error: GetAvailableHubsError) : GetAvailableHubsResultModel()
}
