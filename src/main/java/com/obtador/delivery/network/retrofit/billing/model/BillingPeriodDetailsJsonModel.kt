/*
 * Moshi model for one fortnight's details. The JSON key "fortnight" is read into period, and
 * "shiftsDetails" into shifts. The nullable counts and amounts may be null.
 */
package com.obtador.delivery.network.retrofit.billing.model

import com.squareup.moshi.Json

data class BillingPeriodDetailsJsonModel(
    val year: Int,
    @Json(name = "fortnight") val period: Int,
    val shiftsCount: Int?,
    val workerHours: BillingPeriodsWorkerHoursJsonModel,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val from: String,
    val to: String,
    @Json(name = "shiftsDetails") val shifts: List<BillingShiftJsonModel>
)
