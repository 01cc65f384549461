/*
 * Defines the one-off events the scanner emits: a success sound, a failure sound, or a close that
 * carries a hub id.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class HubCodeScannerEvent : Event {
    object PlaySoundSuccess : HubCodeScannerEvent()
    object PlaySoundFailure : HubCodeScannerEvent()

    data class Close(
        val hubId: Int,
    ) : HubCodeScannerEvent()
}
