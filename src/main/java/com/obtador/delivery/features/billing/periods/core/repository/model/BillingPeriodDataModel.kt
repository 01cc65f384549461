/*
 * Raw data for one billing period. Its statistics are nullable and may be absent, while year,
 * period and the from/to bounds are always present.
 */
package com.obtador.delivery.features.billing.periods.core.repository.model

import java.time.LocalDateTime

data class BillingPeriodDataModel(
    val year: Int,
    val period: Int,
    val shiftsCount: Int?,
    val workedHours: Int?,
    val workedMinutes: Int?,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val from: LocalDateTime,
    val to: LocalDateTime
)
