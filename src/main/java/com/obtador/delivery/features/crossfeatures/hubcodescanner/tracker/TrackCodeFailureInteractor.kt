/*
 * Reports a failed code check to analytics for the given scan mode.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode

interface TrackCodeFailureInteractor {
  operator fun invoke(scanMode: ScanMode)
}
