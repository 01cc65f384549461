/*
 * Result of saving collected stickers: Success says whether every bag was collected, and Failure
 * holds an optional message.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model

sealed class SaveBagStickersCollectedResultModel {
    data class Success(val isAllCollected: Boolean) : SaveBagStickersCollectedResultModel()
    data class Failure(val message: String? = null) : SaveBagStickersCollectedResultModel()
}
