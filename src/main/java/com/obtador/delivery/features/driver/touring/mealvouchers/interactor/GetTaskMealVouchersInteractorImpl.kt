/*
 * Turns next-address data into a meal-voucher result for one task id, signalling problems as a
 * Failure value carrying an error code rather than as a stream error. invoke fetches the next
 * address, finds the task by id and passes it to toGetTaskMealVouchersResult. That method checks
 * the customer names, then collects vouchers through getPaymentMealVoucherTotalAmount and
 * toMealVoucher. An unknown task id or any error from the fetch becomes the DEFAULT failure.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.MealVoucherModel
import com.obtador.delivery.features.driver.touring.core.repository.GetNextAddressRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.NextAddressTaskDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskPaymentDataModel
import com.obtador.delivery.features.driver.touring.core.repository.model.TaskPaymentDetailDataModel
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.GetTaskMealVouchersInteractor
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.GetMealVouchersError
import com.obtador.delivery.features.driver.touring.mealvouchers.core.interactor.model.GetTaskMealVouchersResultModel

import io.reactivex.Single

class GetTaskMealVouchersInteractorImpl(
    private val repository: GetNextAddressRepository,
) : GetTaskMealVouchersInteractor {

    override fun invoke(taskId: Int): Single<GetTaskMealVouchersResultModel> =
        repository.getNextAddress()
            .toSingle()
            .map { nextAddress ->
                nextAddress.tasks
                    .find { task -> task.id == taskId }
                    ?.toGetTaskMealVouchersResult()
                    ?: GetTaskMealVouchersResultModel.Failure(
                        error = GetMealVouchersError.DEFAULT,
                    )
            }
            .onErrorReturn {
                // Any error from the fetch or the mapping becomes the DEFAULT failure, so
                // subscribers get a Failure value instead of an error signal.
                GetTaskMealVouchersResultModel.Failure(
                    error = GetMealVouchersError.DEFAULT,
                )
            }

    private fun NextAddressTaskDataModel.toGetTaskMealVouchersResult(): GetTaskMealVouchersResultModel {
        val customerFirstName = customer?.firstName
        val customerLastName = customer?.lastName

        // Both names are required, so a customer with only one of them still fails with
        // MISSING_CUSTOMER_INFOS.
        return if (customerFirstName == null || customerLastName == null) {
            GetTaskMealVouchersResultModel.Failure(
                error = GetMealVouchersError.MISSING_CUSTOMER_INFOS,
            )
        } else {
            val mealVouchers = payments?.getPaymentMealVoucherTotalAmount()

            // A null payments list and a list with no qualifying vouchers both map to
            // MISSING_MEAL_VOUCHERS.
            if (mealVouchers.isNullOrEmpty()) {
                GetTaskMealVouchersResultModel.Failure(
                    error = GetMealVouchersError.MISSING_MEAL_VOUCHERS,
                )
            } else {
                GetTaskMealVouchersResultModel.Success(
                    name,
                    customerFirstName,
                    customerLastName,
                    mealVouchers,
                )
            }
        }
    }

    /**
     * Keeps payments whose type equals the constant, skips those without details and flattens
     * their detail lists; for example, details (10.0, 2) and (0.0, 3) yield one voucher (10.0, 2),
     * and no amounts are summed.
     */
    private fun List<TaskPaymentDataModel>.getPaymentMealVoucherTotalAmount(): List<MealVoucherModel> =
        filter { it.type == TASK_PAYMENT_TYPE_MEAL_VOUCHER }
            .mapNotNull { it.details }
            .flatMap {
                // A detail counts only if both its amount and its quantity are strictly positive;
                // other details are dropped without failing the task.
                it.mapNotNull { detail ->
                    if (detail.voucherAmount > 0f && detail.voucherQuantity > 0) {
                        detail.toMealVoucher()
                    } else null
                }
            }

    private fun TaskPaymentDetailDataModel.toMealVoucher() =
        MealVoucherModel(this.voucherAmount, this.voucherQuantity)

    companion object {
        // Compared exactly, case-sensitively, against each payment type.
        private const val TASK_PAYMENT_TYPE_MEAL_VOUCHER = "ticket_resto"
    }
}
