/*
 * Describes one payment by type string and Float amount, with optional voucher detail lines.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class TaskPaymentDataModel(
    val type: String,
    val amount: Float,
    val details: List<TaskPaymentDetailDataModel>?
)
