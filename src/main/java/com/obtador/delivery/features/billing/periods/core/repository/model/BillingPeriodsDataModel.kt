/*
 * Holds the periods list together with a count that is stored separately from the list size.
 */
package com.obtador.delivery.features.billing.periods.core.repository.model

data class BillingPeriodsDataModel(val count: Int, val periods: List<BillingPeriodDataModel>)
