/*
 * Response model for code verification, holding only a hub id.
 */
package com.obtador.delivery.network.qrcode.model

data class VerifyQrCodeRemoteModel(
    val hubId: Int
)
