/*
 * Year and period pair that GetBillingPeriodsIdRepository returns to reference one billing period.
 */
package com.obtador.delivery.features.billing.perioddetails.core.repository.model

data class BillingPeriodIdDataModel(
    val year: Int,
    val period: Int
)
