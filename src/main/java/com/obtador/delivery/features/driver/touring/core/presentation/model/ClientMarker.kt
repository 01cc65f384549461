/*
 * When built without arguments, it has a default MarkerLocation and no title.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

data class ClientMarker(
    val location: MarkerLocation = MarkerLocation(),
    val title: String? = null,
)
