/*
 * Holds everything the billing periods screen renders; with the defaults it shows no loader, no
 * alert, no rows and no error.
 */
package com.obtador.delivery.features.billing.periods.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

data class DriverBillingPeriodsState(
        val isLoadingViewVisible: Boolean = false,
        val alertMessage: String = "",
        val isAlertMessageVisible: Boolean = false,
        val items: List<DriverBillingPeriodItem> = emptyList(),
        val error: String = ""
) : State
