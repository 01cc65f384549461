/*
 * Holds one immutable snapshot of a task's voucher screen. It carries visibility, enabled and
 * loading flags for each control, the voucher entries, the expected and validated amounts with
 * their display text, and an error string, and it implements State.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

/**
 * Defaults hide and disable everything, set taskId to -1 and amounts to 0f, and leave the strings
 * empty. Because every property is a val, a new state comes from copy(). The class never derives
 * the amount text from the Float fields, so callers must keep each pair matching.
 */
data class MealVouchersState(
    val taskId: Int = -1,
    val taskName: String = "",
    val title: String = "",
    val isLoadingVisible: Boolean = false,
    val isAddMealVoucherButtonVisible: Boolean = false,
    val isAddMealVoucherButtonEnable: Boolean = false,
    val isMealVouchersVisible: Boolean = false,
    val mealVouchers: List<MealVoucherState> = emptyList(),
    val isExpectedAmountVisible: Boolean = false,
    val expectedAmount: Float = 0f,
    val expectedAmountText: String = "",
    val isValidatedAmountVisible: Boolean = false,
    val validatedAmount: Float = 0f,
    val validatedAmountText: String = "",
    val isDeliverButtonVisible: Boolean = false,
    val isDeliverButtonLoading: Boolean = false,
    val isDeliverButtonEnabled: Boolean = false,
    val isFailureButtonVisible: Boolean = false,
    val isFailureButtonLoading: Boolean = false,
    val isFailureButtonEnabled: Boolean = false,
    val error: String = ""
) : State
