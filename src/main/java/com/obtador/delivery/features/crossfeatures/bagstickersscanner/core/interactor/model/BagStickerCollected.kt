/*
 * Holds a bag's position, its task name and whether it was collected.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.interactor.model

data class BagStickerCollected(val bagPosition: Int, val taskName: String, val isCollected: Boolean)
