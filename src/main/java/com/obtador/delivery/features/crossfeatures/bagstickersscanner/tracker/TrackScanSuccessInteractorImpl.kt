/*
 * Records a successful scan as a bag-collection success event that carries the bag id and task
 * name, only in COLLECT mode.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.bagcollection.BagCollectionScanSuccessActionEvent

class TrackScanSuccessInteractorImpl(
    private val tracker: Tracker
) : TrackScanSuccessInteractor {

    override operator fun invoke(scanMode: ScanMode, taskName: String, scannedBagId: Int) {
        if (scanMode == ScanMode.COLLECT) {
            // The bag id is sent as its decimal text, before the task name, so 42 becomes "42".
            // Other modes send nothing.
            tracker.trackAction(
                BagCollectionScanSuccessActionEvent(scannedBagId.toString(), taskName)
            )
        }
    }
}
