// Stand-in for com.google.android.gms:play-services-vision (barcode: Barcode, BarcodeDetector), which
// needs Play services: the detector reads the codes the stand-in CameraSource is shown.
package com.google.android.gms.vision.barcode

import android.content.Context
import android.util.SparseArray
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector

class Barcode internal constructor(
    @JvmField val format: Int,
    @JvmField val rawValue: String,
    @JvmField val displayValue: String,
) {
    companion object {
        const val QR_CODE = 256
    }
}

class BarcodeDetector private constructor(private val formats: Int) : Detector<Barcode>() {
    class Builder(context: Context) {
        private var formats = 0

        /** A mask of [Barcode] formats; 0 (unset) reads every format. */
        fun setBarcodeFormats(formats: Int) = apply { this.formats = formats }
        fun build() = BarcodeDetector(formats)
    }

    override fun detect(frame: CameraSource.Frame) = SparseArray<Barcode>().apply {
        if (formats == 0 || formats and frame.format != 0) put(0, Barcode(frame.format, frame.rawValue, frame.rawValue))
    }
}
