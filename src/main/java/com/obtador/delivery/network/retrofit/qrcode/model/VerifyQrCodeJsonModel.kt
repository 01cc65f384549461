/*
 * JSON body of a QR code check, holding the hub id.
 */
package com.obtador.delivery.network.retrofit.qrcode.model

data class VerifyQrCodeJsonModel(
    val hubId: Int
)
