/*
 * Hosts a camera preview that reads QR codes with the Play Services Vision detector and reports
 * events to a BarcodeScannerCallback. register must run first: it stores the callback, builds the
 * detector and camera source, and hooks the preview surface. The camera then starts when the
 * surface is created and stops when it is destroyed. Detections are limited to one report per
 * second and delivered on the UI thread. unregister releases the detector and camera, and the two
 * tone methods give audible feedback.
 */
package com.obtador.delivery.features.crossfeatures.barcodescanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.widget.FrameLayout
import com.obtador.delivery.features.crossfeatures.barcodescanner.databinding.LayoutBarcodeScannerBinding
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

class BarcodeScannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private companion object {
        @Deprecated(
            "Our common barcode scanner routines have been deprecated as they are not compatible with " +
                    "Google Play Store's Scanner policy. Use <androidx.camera.view.PreviewView> and another readers instead"
        )
        /**
         * Minimum gap between two reported scans; a detection inside this window after the last
         * report is dropped.
         */
        private const val DELAY_IN_MILLIS = 1000L
    }

    /**
     * Set only in register. Calling startCamera or unregister before register throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var barcodeScannerCallback: BarcodeScannerCallback
    private val binding: LayoutBarcodeScannerBinding = LayoutBarcodeScannerBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var barcodeDetector: BarcodeDetector
    private lateinit var cameraSource: CameraSource
    /**
     * Volume 100 is the top of ToneGenerator's 0–100 range.
     */
    private val toneGenerator: ToneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)

    fun register(barcodeScannerCallback: BarcodeScannerCallback) {
        this.barcodeScannerCallback = barcodeScannerCallback

        barcodeDetector = BarcodeDetector.Builder(context)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {

            // Starts at 0, so the first detection always passes the gap check.
            private var lastTimestamp: Long = 0

            override fun release() {
                barcodeScannerCallback.onReleased()
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val sparseArray: SparseArray<Barcode> = detections.detectedItems
                if (sparseArray.size() != 0) {
                    sparseArray.valueAt(0)?.let { barcode ->
                        val currentTimestamp = System.currentTimeMillis()
                        // Example: with the last report at 10 000 ms, a detection at 10 600 is
                        // dropped and one at 11 000 passes. lastTimestamp is updated only when the
                        // posted runnable runs on the UI thread, not on the detector's thread.
                        if (currentTimestamp - lastTimestamp >= DELAY_IN_MILLIS) {
                            post {
                                lastTimestamp = currentTimestamp
                                barcodeScannerCallback.onScanned(barcode.displayValue)
                            }
                        }
                    }
                }
            }
        })

        cameraSource = CameraSource.Builder(context, barcodeDetector)
            .setAutoFocusEnabled(true)
            .setRequestedFps(15f)
            .setRequestedPreviewSize(1920, 1080)
            .build()

        binding.barcodeScannerSurfaceView.holder.addCallback(object : SurfaceHolder.Callback2 {
            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: SurfaceHolder) {
                startCamera()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {}

            // Stopping here and restarting in surfaceCreated keeps the camera tied to the
            // surface's lifetime.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                barcodeScannerCallback.onStopped()
                cameraSource.stop()
            }
        })
    }

    /**
     * Permission is checked on every call. Without it, only onCameraPermissionRequested fires and
     * the camera stays off.
     */
    fun startCamera() {
        if (checkCameraPermission()) {
            barcodeScannerCallback.onCreated()
            cameraSource.start(binding.barcodeScannerSurfaceView.holder)
        } else {
            barcodeScannerCallback.onCameraPermissionRequested()
        }
    }

    /**
     * After this, the camera source cannot be started again until register builds new instances.
     */
    fun unregister() {
        barcodeDetector.release()
        cameraSource.stop()
        cameraSource.release()
    }

    /**
     * Both tones last 150 ms.
     */
    fun playSoundSuccess() {
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150)
    }

    fun playSoundFailure() {
        toneGenerator.startTone(ToneGenerator.TONE_SUP_ERROR, 150)
    }

    private fun checkCameraPermission() = context.checkSelfPermission(
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
}
