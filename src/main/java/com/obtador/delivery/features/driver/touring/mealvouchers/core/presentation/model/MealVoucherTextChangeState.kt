/*
 * Carries one edited text value with its row index and focus state.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model

data class MealVoucherTextChangeState(
    val index: Int,
    val text: String,
    val hasFocus: Boolean
)
