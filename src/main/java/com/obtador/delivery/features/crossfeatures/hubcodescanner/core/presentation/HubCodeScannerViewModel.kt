/*
 * Base class for the hub code scanner view models. It fixes their state type to
 * HubCodeScannerState and their action type to HubCodeScannerAction, and passes the given state up
 * to BaseViewModel.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model.HubCodeScannerAction
import com.obtador.delivery.features.crossfeatures.hubcodescanner.core.presentation.model.HubCodeScannerState

abstract class HubCodeScannerViewModel(hubCodeScannerState: HubCodeScannerState) :
    BaseViewModel<HubCodeScannerState, HubCodeScannerAction>(hubCodeScannerState)
