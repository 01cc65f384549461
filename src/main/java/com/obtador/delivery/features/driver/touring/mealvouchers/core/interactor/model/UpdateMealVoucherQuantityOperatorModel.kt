/*
 * Direction of a quantity update; both cases are singleton objects, so a when can match them
 * exhaustively.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model

sealed class UpdateMealVoucherQuantityOperatorModel {
  object Increment : UpdateMealVoucherQuantityOperatorModel()
  object Decrement : UpdateMealVoucherQuantityOperatorModel()
}
