/*
 * Holds one task at an address with its customer, bags, payments, call flags and tags; customer,
 * note, payments, eta and clientNotReachedNotifiedAt may be null, while deliverBefore is always
 * set, and all times are LocalDateTime values without any zone or offset.
 */
package com.obtador.delivery.features.driver.touring.core.repository.model

import java.time.LocalDateTime

data class NextAddressTaskDataModel(
    val id: Int,
    val name: String,
    val state: String,
    val customer: CustomerDataModel?,
    val totalBagsNumber: Int,
    val note: String?,
    val payments: List<TaskPaymentDataModel>?,
    val bags: List<NextAddressBagDataModel>,
    val isClientCalled: Boolean,
    val isStandardDeliveryCalled: Boolean,
    val clientNotReachedNotifiedAt: LocalDateTime?,
    val deliverBefore: LocalDateTime,
    val eta: LocalDateTime?,
    val tags: List<String>
)
