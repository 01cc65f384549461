/*
 * Lists every request the period-details view model handles: one period, a shift, the oldest
 * period or the newest period.
 */
package com.obtador.delivery.features.billing.perioddetails.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class DriverBillingPeriodDetailsAction : Action {
    /**
     * Identifies a period by year plus a period number inside that year.
     */
    data class LoadPeriod(val year: Int, val period: Int) : DriverBillingPeriodDetailsAction()
    /**
     * The index refers to a shift row, matching BillingShiftState.index.
     */
    data class SelectShift(val index: Int) : DriverBillingPeriodDetailsAction()
    object LoadOldestPeriod : DriverBillingPeriodDetailsAction()
    object LoadNewestPeriod : DriverBillingPeriodDetailsAction()
}
