/*
 * Contract for fetching one task's meal vouchers and customer names as a single asynchronous
 * result.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor

import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.GetTaskMealVouchersResultModel
import io.reactivex.Single

interface GetTaskMealVouchersInteractor {
  operator fun invoke(taskId: Int): Single<GetTaskMealVouchersResultModel>
}
