/*
 * Pairs a Float voucher amount with an Int voucher quantity.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

data class TaskPaymentDetailDataModel(
    val voucherAmount: Float,
    val voucherQuantity: Int
)
