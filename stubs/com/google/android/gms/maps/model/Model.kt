// Stand-in for the model classes of com.google.android.gms:play-services-maps (the Maps SDK renderer
// needs Play services): plain values kept by the stand-in GoogleMap and drawn by MapView.
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap
import org.json.JSONArray

/**
 * Plain value holders for the map; a Marker copies its options once and calls onChange whenever
 * its position is set.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/**
 * Unlike the Maps SDK, whose constructor throws when the southwest latitude exceeds the northeast
 * one, this stub does not check the order.
 */
class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.POSITIVE_INFINITY
        private var east = Double.NEGATIVE_INFINITY

        fun include(point: LatLng) = apply {
            south = minOf(south, point.latitude); north = maxOf(north, point.latitude)
            west = minOf(west, point.longitude); east = maxOf(east, point.longitude)
        }

        fun build(): LatLngBounds {
            check(south <= north) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class BitmapDescriptor internal constructor(internal val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

/** A map style: a JSON array of styling rules. */
class MapStyleOptions(internal val json: String) {
    /** Whether the style is a well-formed JSON array. */
    internal val isValid: Boolean get() = runCatching { JSONArray(json) }.isSuccess

    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

class MarkerOptions {
    internal var position: LatLng? = null
    internal var icon: BitmapDescriptor? = null
    internal var anchorU = 0.5f
    internal var anchorV = 1f
    internal var title: String? = null

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun title(text: String?) = apply { title = text }
}

class Marker internal constructor(val id: String, options: MarkerOptions, private val onChange: () -> Unit) {
    internal val icon = options.icon
    internal val anchorU = options.anchorU
    internal val anchorV = options.anchorV
    internal val title = options.title

    var position: LatLng = requireNotNull(options.position) { "MarkerOptions has no position" }
        set(value) {
            field = value
            onChange()
        }
}
