/*
 * UI state for one bag row. The defaults give an unchecked, empty row with the rack and the
 * separator hidden.
 */
package com.obtador.delivery.features.driver.bagcollection.core

data class BagState(
    val bagPosition: Int = 0,
    val isChecked: Boolean = false,
    val taskName: String = "",
    val positionInTask: String = "",
    val isRackVisible: Boolean = false,
    val aisle: String? = null,
    val level: String? = null,
    val position: String? = null,
    val qrCode: String = "",
    val verificationCode: String = "",
    val isSeparatorVisible: Boolean = false,
)
