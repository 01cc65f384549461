/*
 * Models the rows of the billing periods list as one sealed hierarchy: group headers with a title
 * and color, the current period, and past periods with ready-made display strings.
 */
package com.obtador.delivery.features.billing.periods.core.presentation.model

import com.obtador.delivery.design.widget.billing.BillingPeriodDetailsState

sealed class DriverBillingPeriodItem {

    data class GroupState(
            val name: String = "",
            val color: Int = -1
    ) : DriverBillingPeriodItem()

    /**
     * Unlike the other row types, detailsState has no default, so every current-period row must be
     * built with details.
     */
    data class CurrentPeriodState(
            val year: Int = -1,
            val period: Int = -1,
            val name: String = "",
            val description: String = "",
            val remuneration: String = "",
            val detailsState: BillingPeriodDetailsState
    ) : DriverBillingPeriodItem()

    data class PastPeriodState(
            val year: Int = -1,
            val period: Int = -1,
            val name: String = "",
            val description: String = "",
            val remuneration: String = ""
    ) : DriverBillingPeriodItem()

}
