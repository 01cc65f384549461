/*
 * Repository-level location holding a type label and its coordinate values.
 */
package com.obtador.delivery.features.hubs.core.repository.model

data class LocationPointDataModel(
    val type: String,
    val coordinates: List<Double>
)
