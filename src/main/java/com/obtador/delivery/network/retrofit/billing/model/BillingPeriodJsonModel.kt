/*
 * Moshi model for one entry in the fortnight list. It matches the details model without shifts,
 * and the key "fortnight" is read into period.
 */
package com.obtador.delivery.network.retrofit.billing.model

import com.squareup.moshi.Json

data class BillingPeriodJsonModel(
    val year: Int,
    @Json(name = "fortnight") val period: Int,
    val shiftsCount: Int?,
    val workerHours: BillingPeriodsWorkerHoursJsonModel,
    val ordersCount: Int?,
    val totalDistance: Float?,
    val globalRemuneration: Float?,
    val from: String,
    val to: String
)
