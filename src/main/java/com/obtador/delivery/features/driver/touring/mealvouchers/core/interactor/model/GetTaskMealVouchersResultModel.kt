/*
 * Outcome of loading a task's meal vouchers: Success holds the task name, the customer's first and
 * last names and the vouchers, and Failure holds one GetMealVouchersError.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model

import com.obtador.delivery.features.driver.touring.core.interactor.model.MealVoucherModel

sealed class GetTaskMealVouchersResultModel {
  data class Success(
      val taskName: String,
      val customerFirstname: String,
      val customerLastname: String,
      val mealVouchers: List<MealVoucherModel>
  ) : GetTaskMealVouchersResultModel()

  data class Failure(val error: GetMealVouchersError) : GetTaskMealVouchersResultModel()
}
