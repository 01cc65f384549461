/*
 * Summarizes one billing period, identified by year and period number: its shift, worked time,
 * order and distance totals, remuneration, and date-time span.
 */
package com.obtador.delivery.features.billing.periods.core.interactor.model

import java.time.LocalDateTime

internal data class BillingPeriodModel(
    val year: Int,
    val period: Int,
    val shiftsCount: Int,
    val workedHours: Int,
    val workedMinutes: Int,
    val ordersCount: Int,
    val totalDistance: Float,
    val globalRemuneration: Float,
    val from: LocalDateTime,
    val to: LocalDateTime
)
