package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation

import com.obtador.delivery.features.common.presentation.BaseViewModel
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickersScannerAction
import com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.presentation.model.BagStickersScannerState

/**
 * Binds the generic BaseViewModel to the bag scanner's state and action types, so every subclass
 * works with one contract. The given initial state goes straight to the base.
 */
abstract class BagStickersScannerViewModel(
        bagStickersScannerState: BagStickersScannerState
): BaseViewModel<BagStickersScannerState, BagStickersScannerAction>(bagStickersScannerState)
