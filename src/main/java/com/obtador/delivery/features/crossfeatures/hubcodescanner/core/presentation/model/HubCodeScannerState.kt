/*
 * Holds the screen state, which says whether the bag scan success and failure messages show. Both
 * messages start hidden.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class HubCodeScannerState(
    val isBagScanSuccessMessageVisible: Boolean = false,
    val isBagScanFailureMessageVisible: Boolean = false,
) : State
