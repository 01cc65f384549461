/*
 * Outcome of a quantity update: Success carries the new quantity, and Failure carries no details.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model

sealed class UpdateMealVoucherQuantityResultModel {
  data class Success(val newQuantity: Int) : UpdateMealVoucherQuantityResultModel()

  object Failure : UpdateMealVoucherQuantityResultModel()
}
