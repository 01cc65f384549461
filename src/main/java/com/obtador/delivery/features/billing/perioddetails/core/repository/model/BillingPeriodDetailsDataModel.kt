/*
 * Details of one billing period, as emitted by GetBillingPeriodRepository.getPeriod.
 */
package com.obtador.delivery.features.billing.perioddetails.core.repository.model

import java.time.LocalDateTime

/**
 * Only year, period, from and to are non-null; the totals and the shift list may be absent.
 */
data class BillingPeriodDetailsDataModel(
    val year: Int,
    val period: Int,
    val shiftsCount: Int?,
    val workedHours: Int?,
    val workedMinutes: Int?,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val from: LocalDateTime,
    val to: LocalDateTime,
    val shifts: List<BillingShiftDataModel>?
)
