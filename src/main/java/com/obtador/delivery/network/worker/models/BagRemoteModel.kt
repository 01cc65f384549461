/*
 * Bag data: optional aisle, level and position; QR and verification codes are non-null.
 */
package com.obtador.delivery.network.worker.models

data class BagRemoteModel(val bagPosition: Int, val aisle: String?, val level: String?,
                          val position: String?, val qrCode: String,
                          val verificationCode: String)
