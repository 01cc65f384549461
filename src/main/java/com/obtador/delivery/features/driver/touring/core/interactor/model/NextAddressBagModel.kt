/*
 * Immutable per-bag record pairing a position with two codes and a drop-off flag.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

data class NextAddressBagModel(
    val bagPosition: Int,
    val qrCode: String,
    val verificationCode: String,
    val isDroppedOff: Boolean
)
