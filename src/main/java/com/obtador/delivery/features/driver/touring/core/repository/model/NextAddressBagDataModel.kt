/*
 * Per-bag data for the next address; unlike AddressDataModel, every field here is non-null.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class NextAddressBagDataModel(
    val bagPosition: Int,
    val qrCode: String,
    val verificationCode: String,
    val isDroppedOff: Boolean
)
