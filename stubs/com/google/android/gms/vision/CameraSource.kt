// Stand-in for com.google.android.gms:play-services-vision (CameraSource), which needs Play services
// and a camera. Test hook: CameraSource.scan(rawValue) puts a code before every started camera.
package com.google.android.gms.vision

import android.content.Context
import android.view.SurfaceHolder
import com.google.android.gms.vision.barcode.Barcode
import java.util.concurrent.CopyOnWriteArrayList

class CameraSource private constructor(private val detector: Detector<*>) {
    /** What the camera sees: one code of the given [Barcode] format. */
    class Frame internal constructor(val rawValue: String, val format: Int)

    /** Focus, frame rate and preview size only tune a real camera; the stand-in takes them as given. */
    class Builder(context: Context, private val detector: Detector<*>) {
        fun setAutoFocusEnabled(enabled: Boolean) = this
        fun setRequestedFps(fps: Float) = this
        fun setRequestedPreviewSize(width: Int, height: Int) = this
        fun build() = CameraSource(detector)
    }

    fun start(surfaceHolder: SurfaceHolder): CameraSource = apply { started.addIfAbsent(this) }

    fun stop() {
        started.remove(this)
    }

    fun release() = stop()

    companion object {
        private val started = CopyOnWriteArrayList<CameraSource>()

        /** Shows a code to every started camera; returns how many detectors received the frame. */
        @JvmStatic
        @JvmOverloads
        fun scan(rawValue: String, format: Int = Barcode.QR_CODE): Int =
            started.count { it.detector.receiveFrame(Frame(rawValue, format)) }
    }
}
