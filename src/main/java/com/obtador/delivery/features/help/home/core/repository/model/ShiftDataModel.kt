/*
 * Shift identifier with a nullable flag; only true counts toward on-duty.
 */
package com.obtador.delivery.features.help.home.core.repository.model

data class ShiftDataModel(
    val id: Int,
    val isShifted: Boolean?
)
