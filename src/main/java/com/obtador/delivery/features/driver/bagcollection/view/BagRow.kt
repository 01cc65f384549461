/*
 * Holds the display state of one bag row; equality over all fields drives the adapter's diffing
 * and ids.
 */
package com.obtador.delivery.features.driver.bagcollection.view

data class BagRow(
    val bagPosition: Int,
    val isChecked: Boolean,
    val taskName: String,
    val positionInTask: String,
    val isRackVisible: Boolean,
    val aisle: String?,
    val level: String?,
    val position: String?,
    val qrCode: String,
    val isSeparatorVisible: Boolean
)
