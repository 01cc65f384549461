/*
 * Result of saving dropped-off stickers: Success says whether every bag was dropped off, and
 * Failure's message defaults to null.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model

sealed class SaveBagStickersDroppedOffResultModel {
    data class Success(val isAllDroppedOff: Boolean) : SaveBagStickersDroppedOffResultModel()
    data class Failure(val message: String? = null) : SaveBagStickersDroppedOffResultModel()
}
