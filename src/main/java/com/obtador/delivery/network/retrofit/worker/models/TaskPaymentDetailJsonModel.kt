/*
 * Pairs a Float voucher amount with an integer voucher quantity.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class TaskPaymentDetailJsonModel(
    val voucherAmount: Float,
    val voucherQuantity: Int
)
