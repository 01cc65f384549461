/*
 * Repository-level hub record whose address and location may be null.
 */
package com.obtador.delivery.features.hubs.core.repository.model

data class HubDataModel(
    val id: Int,
    val name: String,
    val address: String?,
    val location: LocationPointDataModel?
)
