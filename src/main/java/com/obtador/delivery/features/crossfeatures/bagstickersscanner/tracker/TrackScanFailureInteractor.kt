/*
 * Contract for recording a failed bag sticker scan under a given scan mode.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode

interface TrackScanFailureInteractor {
    operator fun invoke(scanMode: ScanMode)
}
