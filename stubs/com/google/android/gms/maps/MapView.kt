// Stand-in for com.google.android.gms:play-services-maps (MapView, GoogleMap, CameraUpdateFactory ...),
// whose renderer needs Play services: the map keeps its markers and camera and the view draws the
// markers at their Web-Mercator places on a plain background (no tiles).
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** A camera move, applied by [GoogleMap.moveCamera] / [GoogleMap.animateCamera]. */
class CameraUpdate internal constructor(internal val applyTo: (GoogleMap) -> Unit)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { it.target = latLng; it.zoom = zoom }

    /** Centres [bounds] at the greatest zoom that fits them in the view less [padding] px each side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map -> map.fit(bounds, padding) }
}

class UiSettings internal constructor() {
    var isMapToolbarEnabled = true
    var isScrollGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
}

class GoogleMap internal constructor(private val view: MapView) {
    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMarkerClickListener {
        /** True when the click is consumed; else the camera centres on the marker. */
        fun onMarkerClick(marker: Marker): Boolean
    }

    var mapType = MAP_TYPE_NORMAL
    val uiSettings = UiSettings()
    internal var target = LatLng(0.0, 0.0)
    internal var zoom = 2f
    internal var style: MapStyleOptions? = null
    internal val markers = mutableListOf<Marker>()
    internal var markerClickListener: OnMarkerClickListener? = null
    private var loadedCallback: OnMapLoadedCallback? = null

    /** False when the style is not well-formed (it is not used then). */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        if (style != null && !style.isValid) return false
        this.style = style
        return true
    }

    /** Called once the map has been laid out (at once if it already was). */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        loadedCallback = callback
        if (view.width > 0) onLaidOut()
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker =
        Marker("m${nextMarkerId++}", options, view::invalidate).also { markers += it; view.invalidate() }

    fun moveCamera(update: CameraUpdate) {
        update.applyTo(this)
        view.invalidate()
    }

    /** Moves at once: the stand-in draws no animation frames. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    internal fun onLaidOut() {
        loadedCallback?.let { callback -> loadedCallback = null; view.post { callback.onMapLoaded() } }
    }

    internal fun fit(bounds: LatLngBounds, padding: Int) {
        target = fromWorld((worldX(bounds.southwest.longitude) + worldX(bounds.northeast.longitude)) / 2,
            (worldY(bounds.southwest.latitude) + worldY(bounds.northeast.latitude)) / 2)
        val tile = TILE_DP * view.resources.displayMetrics.density
        val dx = abs(worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude)) * tile
        val dy = abs(worldY(bounds.northeast.latitude) - worldY(bounds.southwest.latitude)) * tile
        val w = view.width - 2 * padding
        val h = view.height - 2 * padding
        if (w <= 0 || h <= 0) return
        val scale = min(if (dx > 0) w / dx else Double.MAX_VALUE, if (dy > 0) h / dy else Double.MAX_VALUE)
        zoom = log2(scale).toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM)
    }

    /** Screen position of [point] in the view, in px. */
    internal fun toScreen(point: LatLng): Pair<Float, Float> {
        val size = TILE_DP * view.resources.displayMetrics.density * 2.0.pow(zoom.toDouble())
        return Pair((view.width / 2 + (worldX(point.longitude) - worldX(target.longitude)) * size).toFloat(),
            (view.height / 2 + (worldY(point.latitude) - worldY(target.latitude)) * size).toFloat())
    }

    internal fun clear() {
        markers.clear()
        loadedCallback = null
        markerClickListener = null
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        private const val TILE_DP = 256.0
        private const val MIN_ZOOM = 2f
        private const val MAX_ZOOM = 21f
        private var nextMarkerId = 0

        // Web Mercator: the world is the unit square, x east from longitude -180, y south from the top.
        private fun worldX(longitude: Double) = (longitude + 180) / 360
        private fun worldY(latitude: Double): Double {
            val s = sin(Math.toRadians(latitude)).coerceIn(-0.9999, 0.9999)
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }
        private fun fromWorld(x: Double, y: Double) =
            LatLng(Math.toDegrees(2 * atan(exp((0.5 - y) * 2 * PI)) - PI / 2), x * 360 - 180)
    }
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap(this)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var destroyed = false

    init {
        setWillNotDraw(false)
        setBackgroundColor(BACKGROUND)
    }

    /** Restores the camera saved by [onSaveInstanceState]. */
    fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.getBundle(STATE_KEY)?.let {
            map.target = LatLng(it.getDouble("lat"), it.getDouble("lng"))
            map.zoom = it.getFloat("zoom")
        }
    }

    // Nothing to start, pause or free: the stand-in has no tiles, network or GL surface.
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}

    fun onDestroy() {
        destroyed = true
        map.clear()
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(STATE_KEY, Bundle().apply {
            putDouble("lat", map.target.latitude)
            putDouble("lng", map.target.longitude)
            putFloat("zoom", map.zoom)
        })
    }

    /** The map is handed over on the main thread, after this call returns. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (!destroyed) callback.onMapReady(map) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (width > 0 && height > 0) map.onLaidOut()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        map.markers.forEach { marker -> markerRect(marker)?.let { canvas.drawBitmap(marker.icon!!.bitmap, null, it, markerPaint) } }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val marker = map.markers.lastOrNull { markerRect(it)?.contains(event.x, event.y) == true }
            if (marker != null && map.markerClickListener?.onMarkerClick(marker) != true) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, map.zoom))
            }
        }
        return true
    }

    private fun markerRect(marker: Marker): RectF? {
        val bitmap = marker.icon?.bitmap ?: return null
        val (x, y) = map.toScreen(marker.position)
        val left = x - marker.anchorU * bitmap.width
        val top = y - marker.anchorV * bitmap.height
        return RectF(left, top, left + bitmap.width, top + bitmap.height)
    }

    private companion object {
        const val STATE_KEY = "MapViewBundleKey"
        val BACKGROUND = Color.rgb(0xEB, 0xE8, 0xE1)
    }
}
