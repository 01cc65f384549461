/*
 * Result of a QR code check, carrying only the hub id.
 */
package com.obtador.delivery.features.crossfeatures.hubcodescanner.core.repository.model

data class VerifyQrCodeDataModel(
    val hubId: Int,
)
