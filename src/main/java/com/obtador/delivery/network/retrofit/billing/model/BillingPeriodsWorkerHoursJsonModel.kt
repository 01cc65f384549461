/*
 * Carries an hours and minutes pair, either of which may be null.
 */
package com.obtador.delivery.network.retrofit.billing.model

data class BillingPeriodsWorkerHoursJsonModel(

    val hours: Int?,
    val minutes: Int?
)
