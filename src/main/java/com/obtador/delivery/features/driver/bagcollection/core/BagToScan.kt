/*
 * Describes one bag to scan: its position, task, optional rack location, codes and checked flag.
 */
package com.obtador.delivery.features.driver.bagcollection.core

data class BagToScan(
    val bagPosition: Int,
    val taskName: String,
    val aisle: String?,
    val level: String?,
    val position: String?,
    val qrCode: String,
    val verificationCode: String,
    val isChecked: Boolean
)
