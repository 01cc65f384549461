/*
 * Defines the actions the scanner view model accepts: a code to check, tagged with whether it was
 * scanned and its ScanMode, or a request to hide the scan messages.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.model.ScanMode

sealed class HubCodeScannerAction : Action {

    data class CheckQrCode(
        val code: String,
        val isScan: Boolean,
        val scanMode: ScanMode,
    ) : HubCodeScannerAction()
    object HideMessages : HubCodeScannerAction()
}
