/*
 * Contract for recording a correct verification code for one scanned bag of a task.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode

interface TrackVerificationCodeSuccessInteractor {
    operator fun invoke(scanMode: ScanMode, taskName: String, scannedBagId: Int, verificationCode: String)
}
