package com.obtador.delivery.network.retrofit.worker.models

/**
 * A customer address is a list of task.
 */
data class NextAddressTaskJsonModel(
    val id: Int,
    val name: String,
    val state: String,
    val customer: CustomerJsonModel?,
    val totalBagsNumber: Int,
    val note: String?,
    val payments: List<TaskPaymentJsonModel>?,
    val bags: List<NextAddressBagJsonModel>,
    val deliverBefore: String,
    val eta: String?,
    val tags: List<String>
)
