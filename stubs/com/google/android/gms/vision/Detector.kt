// Stand-in for com.google.android.gms:play-services-vision (Detector), which needs Play services and
// a camera: a detector finds its items in the frames the stand-in CameraSource hands it.
package com.google.android.gms.vision

import android.util.SparseArray

abstract class Detector<T> {
    interface Processor<T> {
        fun release()

        fun receiveDetections(detections: Detections<T>)
    }

    class Detections<T> internal constructor(val detectedItems: SparseArray<T>)

    private var processor: Processor<T>? = null

    fun setProcessor(processor: Processor<T>) {
        this.processor = processor
    }

    /** The items found in [frame]. */
    internal abstract fun detect(frame: CameraSource.Frame): SparseArray<T>

    /** Hands the items of [frame] (maybe none) to the processor; false without one. */
    internal fun receiveFrame(frame: CameraSource.Frame): Boolean {
        val target = processor ?: return false
        target.receiveDetections(Detections(detect(frame)))
        return true
    }

    open fun release() {
        processor?.release()
        processor = null
    }
}
