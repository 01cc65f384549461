/*
 * Contract for recording a failed verification code entry under a scan mode.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.tracker

import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model.ScanMode

interface TrackVerificationCodeFailureInteractor {
    operator fun invoke(scanMode: ScanMode)
}
