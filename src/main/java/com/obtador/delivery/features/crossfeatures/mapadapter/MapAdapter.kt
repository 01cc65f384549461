/*
 * Defines the map operations features use, hiding the map library behind marker ids returned by
 * addMarker and consumed by updateLocation and moveCamera.
 */
package com.obtador.delivery.features.crossfeatures.mapadapter

interface MapAdapter {

    enum class MarkerType {
        HUB,
        DRIVER,
        CLIENT
    }

    fun onMapLoaded(consumer: () -> Unit)

    fun disableAllGestures()

    fun addMarker(
        type: MarkerType,
        latitude: Double,
        longitude: Double,
        title: String? = null
    ): String

    fun addMarker(
        type: MarkerType,
        latitude: Double,
        longitude: Double,
        anchors: Pair<Float, Float>,
        title: String? = null
    ): String

    fun updateLocation(markerId: String, latitude: Double, longitude: Double)

    fun moveCamera(latitude: Double, longitude: Double)

    fun moveCamera(markerId: String)

    /**
     * Padding defaults to 25 through the companion constant, which stays private to the interface.
     */
    fun moveCamera(firstMarkerId: String, secondMarkerId: String, padding: Int = DEFAULT_PADDING)

    companion object {
        private const val DEFAULT_PADDING = 25
    }
}
