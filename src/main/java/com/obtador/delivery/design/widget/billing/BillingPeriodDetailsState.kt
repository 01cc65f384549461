package com.obtador.delivery.design.widget.billing

/**
 * Class which can be used to manage BillingPeriodDetailsView state.
 */
data class BillingPeriodDetailsState(
        // Shift count property.
        val shiftCount: String = "",

        // Worked time property.
        val workedTime: String = "",

        // Order count property.
        val orderCount: String = "",

        // Distance property.
        val distance: String = ""
)
