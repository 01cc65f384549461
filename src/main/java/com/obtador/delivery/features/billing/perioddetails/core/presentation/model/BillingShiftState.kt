/*
 * Display state for one shift row, with every value preformatted as text.
 */
package com.obtador.delivery.features.billing.perioddetails.core.presentation.model

/**
 * Every field has a default, so BillingShiftState() gives an empty row whose index and iconResId
 * are -1.
 */
data class BillingShiftState(
    val index: Int = -1,
    val name: String = "",
    val description: String = "",
    val remuneration: String = "",
    val iconResId: Int = -1,
    val isIconInvisible: Boolean = false,
    val isExpanded: Boolean = false,
    val isExpandable: Boolean = false,
    val theoreticalDuration: String = "",
    val realDuration: String = "",
    val orderCount: String = "",
    val distance: String = ""
)
