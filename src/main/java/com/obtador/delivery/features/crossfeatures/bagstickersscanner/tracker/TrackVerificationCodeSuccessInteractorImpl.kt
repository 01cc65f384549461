/*
 * Records a correct verification code as a bag-collection event that carries bag id, task name and
 * code, only when the scan mode is COLLECT.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode
import com.obtador.delivery.tracker.Tracker
import com.obtador.delivery.tracker.bagcollection.BagCollectionVerificationCodeSuccessActionEvent

class TrackVerificationCodeSuccessInteractorImpl(
    private val tracker: Tracker
) : TrackVerificationCodeSuccessInteractor {

    override operator fun invoke(scanMode: ScanMode, taskName: String, scannedBagId: Int, verificationCode: String) {
        if (scanMode == ScanMode.COLLECT) {
            // Arguments go in the order bag id as text, task name, then code, so bag 7 is sent as
            // "7". Other modes send nothing.
            tracker.trackAction(
                BagCollectionVerificationCodeSuccessActionEvent(scannedBagId.toString(), taskName, verificationCode)
            )
        }
    }
}
