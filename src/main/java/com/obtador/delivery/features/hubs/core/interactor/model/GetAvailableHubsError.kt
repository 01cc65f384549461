/*
 * Failure codes carried by GetAvailableHubsResultModel.Failure when loading the available hubs
 * fails.
 */
package com.obtador.delivery.features.hubs.core.interactor.model

enum class GetAvailableHubsError {
    DEFAULT,
    GET_HUBS,
    AVAILABLE_HUB_IDS
}
