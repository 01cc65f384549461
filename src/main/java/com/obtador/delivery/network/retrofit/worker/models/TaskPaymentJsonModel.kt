/*
 * Holds a payment type and a Float amount; details is nullable, so callers must handle it being
 * absent.
 */
package com.obtador.delivery.network.retrofit.worker.models

data class TaskPaymentJsonModel(
    val type: String,
    val amount: Float,
    val details: List<TaskPaymentDetailJsonModel>?
)
