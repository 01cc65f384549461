/*
 * One bag: its position, its optional aisle, level and position text, its QR and verification
 * codes, and its collected state.
 */
package com.obtador.delivery.features.driver.bagcollection.core.model

data class BagModel(
    val bagPosition: Int,
    val aisle: String?,
    val level: String?,
    val position: String?,
    val qrCode: String,
    val verificationCode: String,
    val isCollected: Boolean,
)
