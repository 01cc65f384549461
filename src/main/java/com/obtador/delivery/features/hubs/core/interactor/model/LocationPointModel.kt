/*
 * A point given as a type string and a list of coordinates, with no checks on either.
 */
package com.obtador.delivery.features.hubs.core.interactor.model

data class LocationPointModel(
    val type: String,
    val coordinates: List<Double>
)
