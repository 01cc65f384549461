/*
 * Sealed set of one-off scanner events: success and failure sounds, a finish-scan prompt, and
 * closing with a Boolean result.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class BagStickersScannerEvent : Event {
    object PlaySoundSuccess: BagStickersScannerEvent()
    object PlaySoundFailure: BagStickersScannerEvent()
    object ShowFinishScan: BagStickersScannerEvent()
    data class Close(val result: Boolean): BagStickersScannerEvent()
}
