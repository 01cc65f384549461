/*
 * Whether one task's bag, at a given position, was dropped off.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

data class BagDroppedOffStatusModel(
    val taskName: String,
    val bagPosition: Int,
    val isDroppedOff: Boolean
)
