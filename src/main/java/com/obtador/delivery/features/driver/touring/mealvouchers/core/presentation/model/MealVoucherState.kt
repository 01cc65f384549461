/*
 * Holds one voucher row: amount and quantity both as numbers and as text, plus decrement-button
 * enablement; the index defaults to -1.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model

data class MealVoucherState(
    val index: Int = -1,
    val amount: Float = 0f,
    val amountText: String = "",
    val quantity: Int = 0,
    val quantityText: String = "",
    val isDecrementButtonEnable: Boolean = false
)
