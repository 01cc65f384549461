/*
 * Contract for changing a meal voucher quantity with an Increment or Decrement operator; the
 * Single emits Success with the new quantity, or Failure.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor

import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.UpdateMealVoucherQuantityOperatorModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.UpdateMealVoucherQuantityResultModel
import io.reactivex.Single

interface UpdateMealVoucherQuantityInteractor {
  operator fun invoke(
      quantity: Int,
      operator: UpdateMealVoucherQuantityOperatorModel
  ): Single<UpdateMealVoucherQuantityResultModel>
}
