/*
 * Reports a failed scan to analytics for the given scan mode.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode

interface TrackScanFailureInteractor {
  operator fun invoke(scanMode: ScanMode)
}
