/*
 * Drop-off state of a single bag, identified by its task name and position, with all fields
 * non-null.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class BagDroppedOffStatusDataModel(
    val taskName: String,
    val bagPosition: Int,
    val isDroppedOff: Boolean
)
