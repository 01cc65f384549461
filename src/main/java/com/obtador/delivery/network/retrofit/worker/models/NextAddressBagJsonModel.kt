package com.obtador.delivery.network.retrofit.worker.models

/**
 * Model of a bag in task [NextAddressTaskJsonModel].
 */
data class NextAddressBagJsonModel(
    val bagSequence: Int,
    val qrCode: String,
    val verificationCode: String
)
