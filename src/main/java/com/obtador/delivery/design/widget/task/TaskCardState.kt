/*
 * Holds, as one immutable value, everything a task card shows: texts, a list of meal-voucher
 * states, optional timestamps, and separate visible, enabled and loading flags for each button.
 * Since every field is a val, a change means building a new instance, for example with the
 * generated copy function.
 */
package com.obtador.delivery.design.widget.task

import java.time.LocalDateTime

/**
 * Every parameter has a default, so the no-argument instance is an expanded card with empty texts,
 * no vouchers, a null eta and every button hidden, disabled and not loading. Nothing here keeps
 * the flags consistent with each other, so a button can be enabled while hidden.
 */
data class TaskCardState(
    val userName: String = "",
    val taskId: Int = 0,
    val taskName: String = "",
    val bagCount: Int = 0,
    val bagCountText: String = "",
    val note: String = "",
    val isNoteVisible: Boolean = false,
    val phoneNumber: String = "",
    val isPaymentMealVoucherMessageVisible: Boolean = false,
    val paymentMealVouchers: List<TaskCardMealVoucherState> = listOf(),
    val paymentMealVoucherMessage: String = "",
    val isExpanded: Boolean = true,
    val isClientCalled: Boolean = false,
    val isStandardDeliveryCalled: Boolean = false,
    val isNoteWarned: Boolean = false,
    val clientNotReachedNotifiedAt: LocalDateTime? = null,
    val statusDrawableId: Int = -1,
    val eta: LocalDateTime? = null,
    val deliverTimeText: String = "",
    val deliverTimeVisible: Boolean = false,
    val validateButtonIsVisible: Boolean = false,
    val validateButtonIsLoading: Boolean = false,
    val validateButtonIsEnabled: Boolean = false,
    val mealVouchersButtonIsVisible: Boolean = false,
    val mealVouchersButtonIsEnabled: Boolean = false,
    val scanButtonIsVisible: Boolean = false,
    val scanButtonIsEnabled: Boolean = false,
    val scanButtonText: String = "",
    val cancelButtonIsLoading: Boolean = false,
    val cancelButtonIsEnabled: Boolean = false,
    val cancelButtonIsVisible: Boolean = false,
    val callButtonIsVisible: Boolean = false,
    val callButtonIsEnabled: Boolean = false,
    val clientNotReachedButtonIsVisible: Boolean = false,
    val clientNotReachedButtonIsEnabled: Boolean = false,
    val callDeliveryStandardButtonIsVisible: Boolean = false,
    val callDeliveryStandardButtonIsEnabled: Boolean = false,
    val callDeliveryStandardButtonText: String = "",
    val isExpressVisible: Boolean = false,
    val isLateWarningVisible: Boolean = false,
    val lateWarningAsHtml: String = ""
)
