/*
 * Hub data from the use case; address and location may be null, so callers must handle them being
 * absent.
 */
package com.obtador.delivery.features.hubs.core.interactor.model

data class HubModel(
    val id: Int,
    val name: String,
    val address: String?,
    val location: LocationPointModel?
)
