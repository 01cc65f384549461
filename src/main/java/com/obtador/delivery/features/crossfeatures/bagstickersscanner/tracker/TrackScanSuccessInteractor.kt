/*
 * Contract for recording a successful scan of one bag for a named task.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode

interface TrackScanSuccessInteractor {
    operator fun invoke(scanMode: ScanMode, taskName: String, scannedBagId: Int)
}
