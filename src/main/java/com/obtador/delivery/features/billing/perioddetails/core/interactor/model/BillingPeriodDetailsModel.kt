package com.obtador.delivery.features.billing.perioddetails.core.interactor.model

import java.time.LocalDateTime

/**
 * Holds the details of one billing period. Worked time is split into hours and minutes, the range
 * runs from to to, and shifts may be null.
 */
data class BillingPeriodDetailsModel(
    val year: Int,
    val period: Int,
    val isCurrentPeriod: Boolean,
    val shiftsCount: Int,
    val workedHours: Int,
    val workedMinutes: Int,
    val ordersCount: Int,
    val totalDistance: Float,
    val globalRemuneration: Float,
    val from: LocalDateTime,
    val to: LocalDateTime,
    val shifts: List<BillingShiftModel>?
)
