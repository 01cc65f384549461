/*
 * Holds one payment detail: a voucher amount and a voucher quantity.
 */
package com.obtador.delivery.network.worker.models

data class TaskPaymentDetailRemoteModel(
    val voucherAmount: Float,
    val voucherQuantity: Int,
)
