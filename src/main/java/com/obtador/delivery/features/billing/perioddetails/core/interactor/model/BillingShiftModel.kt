/*
 * Holds one billing shift's planned start and end, its nullable actual start and end, order count,
 * distance, remuneration and an absence flag.
 */
package com.obtador.delivery.features.billing.perioddetails.core.interactor.model

import java.time.LocalDateTime

data class BillingShiftModel(
    val theoreticalStartsAt: LocalDateTime,
    val theoreticalEndsAt: LocalDateTime,
    val startsAt: LocalDateTime?,
    val endsAt: LocalDateTime?,
    val ordersCount: Int,
    val totalDistance: Float,
    val globalRemuneration: Float,
    val absence: Boolean
)
