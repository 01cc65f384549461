/*
 * Computes a new voucher quantity from the current value and an increment or decrement operator,
 * evaluated lazily on subscription and emitted as a Single.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.interactor

import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.UpdateMealVoucherQuantityInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.UpdateMealVoucherQuantityOperatorModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.UpdateMealVoucherQuantityResultModel

import io.reactivex.Single

class UpdateMealVoucherQuantityInteractorImpl : UpdateMealVoucherQuantityInteractor {

    override fun invoke(
        quantity: Int,
        operator: UpdateMealVoucherQuantityOperatorModel,
    ): Single<UpdateMealVoucherQuantityResultModel> =
        Single.fromCallable {
            when (operator) {
                // Increment has no upper bound, so Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE.
                UpdateMealVoucherQuantityOperatorModel.Increment ->
                    UpdateMealVoucherQuantityResultModel.Success(quantity + 1)
                // Decrement succeeds only while quantity is above zero, so 1 becomes 0, while 0 or
                // any negative value yields Failure.
                UpdateMealVoucherQuantityOperatorModel.Decrement -> if (quantity > MEAL_VOUCHER_MINIMUM_QUANTITY) {
                    UpdateMealVoucherQuantityResultModel.Success(quantity - 1)
                } else {
                    UpdateMealVoucherQuantityResultModel.Failure
                }
            }
        }

    companion object {
        private const val MEAL_VOUCHER_MINIMUM_QUANTITY = 0
    }
}
