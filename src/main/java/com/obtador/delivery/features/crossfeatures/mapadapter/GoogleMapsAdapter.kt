/*
 * Implements MapAdapter on a GoogleMap: it applies the raw style at construction, turns typed
 * markers into bitmap icons and remembers every added marker by its id. Callers keep the returned
 * id and pass it back to move that marker or the camera; an id not in the registry raises
 * MarkerNotFoundForIdException. Markers are never removed from the registry.
 */
package com.obtador.delivery.features.crossfeatures.mapadapter

import android.content.Context
import com.obtador.canopy.components.atoms.map.MapMarkerFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMapsAdapter(private val context: Context, private val googleMap: GoogleMap) : MapAdapter {
    /**
     * Created on first use, so a map that never gets a marker never builds the factory.
     */
    private val mapMarkerFactory by lazy { MapMarkerFactory(context) }
    /**
     * Keyed by Marker.id, the same string addMarker returns to callers.
     */
    private val markers = hashMapOf<String, Marker>()

    init {
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_maps_style))
    }

    override fun onMapLoaded(consumer: () -> Unit) {
        googleMap.setOnMapLoadedCallback { consumer() }
    }

    override fun disableAllGestures() {
        googleMap.uiSettings.apply {
            isMapToolbarEnabled = false
            isScrollGesturesEnabled = false
            isZoomGesturesEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
        }
        // Returning true consumes marker taps, so the map does not show info windows or re-center
        // on tap.
        googleMap.setOnMarkerClickListener { true }
    }

    /**
     * Anchors default to (0.5, 1): the icon's horizontal centre and bottom edge sit on the
     * coordinate, so a pin points at it.
     */
    override fun addMarker(type: MapAdapter.MarkerType, latitude: Double, longitude: Double, title: String?): String {
        return addMarker(type, latitude, longitude, DEFAULT_MARKERS_ANCHORS, title)
    }

    override fun addMarker(
        type: MapAdapter.MarkerType,
        latitude: Double,
        longitude: Double,
        anchors: Pair<Float, Float>,
        title: String?
    ): String {
        // prepare marker options
        val markerOptions = MarkerOptions()
            .position(LatLng(latitude, longitude))
            .icon(getMarkerBitmapDescriptor(type))
            .anchor(anchors.first, anchors.second)
            .let { options ->
                title?.let {
                    // With no title the options pass through unchanged.
                    options.title(title)
                } ?: options
            }

        // add marker to the map
        val marker = googleMap.addMarker(markerOptions)
        // store marker to give the possibility of updating its location dynamically
        markers[marker.id] = marker
        return marker.id
    }

    override fun updateLocation(markerId: String, latitude: Double, longitude: Double) {
        // Changing position moves the existing marker in place, so its id stays valid.
        markers[markerId]?.also { it.position = LatLng(latitude, longitude) }
            ?: throw MarkerNotFoundForIdException()
    }

    override fun moveCamera(latitude: Double, longitude: Double) {
        // Jumps instantly to zoom level 15 centred on the point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), DEFAULT_ZOOM))
    }

    override fun moveCamera(markerId: String) {
        markers[markerId]?.position?.let {
            moveCamera(it.latitude, it.longitude)
        } ?: throw MarkerNotFoundForIdException()
    }

    /**
     * Frames both markers with animateCamera; padding is in pixels around the bounds, 25 by
     * default from MapAdapter. Either id missing throws before the camera moves.
     */
    override fun moveCamera(firstMarkerId: String, secondMarkerId: String, padding: Int) {
        val start = markers[firstMarkerId]?.position ?: throw MarkerNotFoundForIdException()
        val end = markers[secondMarkerId]?.position ?: throw MarkerNotFoundForIdException()
        val latLngBounds = LatLngBounds.builder()
            .include(LatLng(start.latitude, start.longitude))
            .include(LatLng(end.latitude, end.longitude))
            .build()
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(latLngBounds, padding)
        )
    }

    /**
     * CLIENT uses the home drawable through createIconMarker, while HUB and DRIVER have dedicated
     * factory methods; a new MarkerType needs a branch here because the when is exhaustive.
     */
    private fun getMarkerBitmapDescriptor(type: MapAdapter.MarkerType): BitmapDescriptor {
        return when (type) {
            MapAdapter.MarkerType.HUB -> BitmapDescriptorFactory.fromBitmap(mapMarkerFactory.createHubMarker())

            MapAdapter.MarkerType.DRIVER -> BitmapDescriptorFactory.fromBitmap(mapMarkerFactory.createDriverMarker())

            MapAdapter.MarkerType.CLIENT -> BitmapDescriptorFactory.fromBitmap(
                mapMarkerFactory.createIconMarker(
                    R.drawable.ic_maps_home
                )
            )

        }
    }

    companion object {
        private const val DEFAULT_ZOOM = 15f
        private val DEFAULT_MARKERS_ANCHORS = 0.5f to 1f
    }
}
