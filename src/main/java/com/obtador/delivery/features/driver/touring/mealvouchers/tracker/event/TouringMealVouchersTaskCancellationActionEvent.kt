/*
 * Analytics action event for a failed meal-voucher check. It copies the constructor values into
 * string properties and always adds the fixed category "address_view". Amounts go through
 * Float.toString, so 10f is sent as "10.0". The voucher details must already be serialized to JSON
 * by the caller.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.tracker.event

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType

data class TouringMealVouchersTaskCancellationActionEvent(
    private val taskName: String,
    private val expectedAmount: Float,
    private val validatedAmount: Float,
    private val validatedMealVouchersDetailsJson: String
) : Event(
    name = "tr_validation_fail",
    type = EventType.ACTION,
    properties = hashMapOf(
        "order_name" to taskName,
        "category" to "address_view",
        "TR_amount_to_bring_back" to expectedAmount.toString(),
        "TR_amount_received" to validatedAmount.toString(),
        "TR_details_received" to validatedMealVouchersDetailsJson
    )
)
