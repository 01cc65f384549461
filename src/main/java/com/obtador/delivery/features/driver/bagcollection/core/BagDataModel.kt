/*
 * Describes one bag: its optional rack location, its scan codes and whether it was collected.
 */
package com.obtador.delivery.features.driver.bagcollection.core

data class BagDataModel(
    val bagPosition: Int,
    val aisle: String?,
    val level: String?,
    val position: String?,
    val qrCode: String,
    val verificationCode: String,
    val isCollected: Boolean,
)
