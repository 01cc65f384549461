/*
 * Holds a meal voucher's amount and quantity as immutable value data.
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

data class MealVoucherModel(
    val amount: Float,
    val quantity: Int
)
