/*
 * Events that BarcodeScannerView reports: camera start and stop, each QR scan, detector release,
 * and a missing camera permission.
 */
package com.obtador.delivery.features.crossfeatures.barcodescanner

interface BarcodeScannerCallback {

    fun onCreated()
    fun onScanned(value: String)
    fun onStopped()
    fun onReleased()
    fun onCameraPermissionRequested()
}
