/*
 * Bag position, task name and drop-off flag, copied unchanged into the data model.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model

data class BagStickerDroppedOff(val bagPosition: Int, val taskName: String, val isDroppedOff: Boolean)
