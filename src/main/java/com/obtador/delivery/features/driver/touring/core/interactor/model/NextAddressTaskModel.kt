/*
 * Immutable snapshot of one delivery task, holding customer contact, bags, meal-voucher payment,
 * call flags and timing; as a data class it compares by value, and changes are made through
 * copy().
 */
package com.obtador.delivery.features.driver.touring.core.interactor.model

import java.time.LocalDateTime

data class NextAddressTaskModel(
    val id: Int,
    val name: String,
    val state: TaskModelState,
    val customerFirstName: String,
    val customerLastName: String,
    val totalBagsNumber: Int,
    val note: String?,
    val phoneNumber: String,
    val paymentMealVoucherAmount: Float?,
    val paymentMealVouchers: List<MealVoucherModel>,
    val bags: List<NextAddressBagModel>,
    val isClientCalled: Boolean,
    val isStandardDeliveryCalled: Boolean,
    val clientNotReachedNotifiedAt: LocalDateTime?,
    val deliverBefore: LocalDateTime,
    val eta: LocalDateTime?,
    val isExpress: Boolean,
    val isLate: Boolean,
    val isDeliverBeforeFarAway: Boolean
)
