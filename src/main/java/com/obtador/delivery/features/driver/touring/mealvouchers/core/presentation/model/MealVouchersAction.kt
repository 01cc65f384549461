/*
 * Defines the meal voucher inputs as a sealed Action hierarchy, so a `when` over them can cover
 * every case.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class MealVouchersAction : Action {
    data class Init(val taskId: Int) : MealVouchersAction()
    data class DecrementQuantity(val index: Int) : MealVouchersAction()
    data class IncrementQuantity(val index: Int) : MealVouchersAction()
    /**
     * Carries the same three fields as MealVoucherTextChangeState.
     */
    data class ChangeAmount(val index: Int, val text: String, val hasFocus: Boolean) : MealVouchersAction()
    data class DeliverTask(val confirmed: Boolean) : MealVouchersAction()
    data class OpenHelpChat(val confirmed: Boolean) : MealVouchersAction()
    /**
     * A singleton object because it carries no data.
     */
    object AddMealVoucher : MealVouchersAction()
}
