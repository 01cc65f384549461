/*
 * Reasons a meal voucher lookup can fail, carried by GetTaskMealVouchersResultModel.Failure.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model

enum class GetMealVouchersError {
  DEFAULT,
  MISSING_CUSTOMER_INFOS,
  MISSING_MEAL_VOUCHERS
}
