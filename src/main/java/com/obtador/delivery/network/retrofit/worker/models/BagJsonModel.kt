/*
 * Holds a bag's state, sequence number, QR code and verification code, plus nullable aisle, level
 * and position strings.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class BagJsonModel(
    val state : String,
    val bagSequence : Int,
    val aisle : String?,
    val level : String?,
    val position : String?,
    val qrCode : String,
    val verificationCode : String
)
