/*
 * Reports a successful code check for a scan mode, along with the hub id.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.tracker

import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode

interface TrackCodeSuccessInteractor {
  operator fun invoke(scanMode: ScanMode, hubId: Int)
}
