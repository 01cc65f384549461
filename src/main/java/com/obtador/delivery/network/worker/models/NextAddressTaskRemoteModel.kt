/*
 * Describes one task by id, name, state, bags, tags and a deliver-before time kept as a string,
 * with optional customer, note, payments and eta.
 */
package com.obtador.delivery.network.worker.models

/**
 * Payments may be null, which differs from an empty list, while bags and tags are never null.
 */
data class NextAddressTaskRemoteModel(
    val id: Int,
    val name: String,
    val state: String,
    val customer: CustomerRemoteModel?,
    val totalBagsNumber: Int,
    val note: String?,
    val payments: List<TaskPaymentRemoteModel>?,
    val bags: List<NextAddressBagRemoteModel>,
    val deliverBefore: String,
    val eta: String?,
    val tags: List<String>
)
