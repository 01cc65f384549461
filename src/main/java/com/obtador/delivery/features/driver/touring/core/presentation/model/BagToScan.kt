/*
 * Holds one bag's position, optional storage location, its codes and whether it is checked.
 */
package com.obtador.delivery.features.driver.touring.core.presentation.model

data class BagToScan(
    val bagPosition: Int,
    val taskName: String,
    val aisle: String?,
    val level: String?,
    val position: String?,
    val qrCode: String,
    val verificationCode: String,
    val isChecked: Boolean,
)
