/*
 * One shift listed within a billing period's details.
 */
package com.obtador.delivery.features.billing.perioddetails.core.repository.model

import java.time.LocalDateTime

/**
 * Theoretical start and end are non-null; actual times, totals and absence may be null.
 */
data class BillingShiftDataModel(
    val theoreticalStartsAt: LocalDateTime,
    val theoreticalEndsAt: LocalDateTime,
    val startsAt: LocalDateTime?,
    val endsAt: LocalDateTime?,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val absence: Boolean?
)
