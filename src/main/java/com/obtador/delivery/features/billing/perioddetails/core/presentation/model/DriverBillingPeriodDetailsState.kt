/*
 * Holds the flags, texts and lists for a billing period details view as one immutable State value,
 * so changes build a new instance, for example with the data-class copy.
 */
package com.obtador.delivery.features.billing.perioddetails.core.presentation.model

import com.obtador.delivery.design.widget.billing.BillingPeriodDetailsState
import com.obtador.delivery.features.common.presentation.State

/**
 * Every field has a default: year, period and periodColor start at -1, texts as empty strings,
 * flags as false and shiftsState as an empty list.
 */
data class DriverBillingPeriodDetailsState(
    val year: Int = -1,
    val period: Int = -1,
    val isNewestPeriodButtonVisible: Boolean = false,
    val isOldestPeriodButtonVisible: Boolean = false,
    val isPeriodDetailsVisible: Boolean = false,
    val periodName: String = "",
    val periodColor: Int = -1,
    val periodDescription: String = "",
    val remuneration: String = "",
    val periodDetailsState: BillingPeriodDetailsState = BillingPeriodDetailsState(),
    val isShiftsHeaderVisible: Boolean = false,
    val isShiftsLoadingVisible: Boolean = false,
    val shiftsState: List<BillingShiftState> = listOf(),
    val error: String = ""
) : State
