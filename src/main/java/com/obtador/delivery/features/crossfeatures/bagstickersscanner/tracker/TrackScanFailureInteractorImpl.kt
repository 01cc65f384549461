/*
 * Records a failed scan by sending a fixed bag-collection failure event to the tracker, but only
 * when the scan mode is COLLECT.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.bagcollection.BagCollectionScanFailureActionEvent

class TrackScanFailureInteractorImpl(
    private val tracker: Tracker
) : TrackScanFailureInteractor {

    override operator fun invoke(scanMode: ScanMode) {
        // Any other scan mode returns without tracking anything.
        if (scanMode == ScanMode.COLLECT) {
            tracker.trackAction(BagCollectionScanFailureActionEvent)
        }
    }
}
