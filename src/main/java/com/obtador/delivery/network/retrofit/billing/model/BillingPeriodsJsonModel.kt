/*
 * Holds a count and a list of billing periods read from the JSON key "fortnights".
 */
package com.obtador.delivery.network.retrofit.billing.model

import com.squareup.moshi.Json

internal data class BillingPeriodsJsonModel(

    val count: Int,
    @Json(name = "fortnights") val periods: List<BillingPeriodJsonModel>
)
