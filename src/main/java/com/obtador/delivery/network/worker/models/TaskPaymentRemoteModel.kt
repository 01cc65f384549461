/*
 * Describes one task payment by type, amount and optional details.
 */
package com.obtador.delivery.network.worker.models

/**
 * details may be null, which is distinct from an empty list.
 */
data class TaskPaymentRemoteModel(
    val type: String,
    val amount: Float,
    val details: List<TaskPaymentDetailRemoteModel>?,
)
