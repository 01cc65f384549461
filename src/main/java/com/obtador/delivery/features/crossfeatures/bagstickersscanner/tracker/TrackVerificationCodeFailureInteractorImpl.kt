/*
 * Records a failed verification code by sending a fixed bag-collection event to the tracker, but
 * only in COLLECT mode.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.bagcollection.BagCollectionVerificationCodeFailureActionEvent

class TrackVerificationCodeFailureInteractorImpl(
    private val tracker: Tracker
) : TrackVerificationCodeFailureInteractor {

    override operator fun invoke(scanMode: ScanMode) {
        // For every other scan mode, the call does nothing and no event reaches the tracker.
        if (scanMode == ScanMode.COLLECT) {
            tracker.trackAction(
                BagCollectionVerificationCodeFailureActionEvent
            )
        }
    }
}
