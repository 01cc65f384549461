/*
 * Holds one bag's integer position, QR code and verification code, none of them nullable.
 */
package com.obtador.delivery.network.worker.models

data class NextAddressBagRemoteModel(
    val bagPosition: Int,
    val qrCode: String,
    val verificationCode: String
)
