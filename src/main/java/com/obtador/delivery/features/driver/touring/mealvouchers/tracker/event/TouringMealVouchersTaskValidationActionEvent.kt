/*
 * Analytics action event for a successful meal-voucher check, with the same property keys as the
 * cancellation event. Amounts go through Float.toString, so 12.5f is sent as "12.5", and the
 * category is always "address_view". The voucher details arrive already serialized as JSON, and
 * this class does no serialization itself.
 */
package com.obtador.delivery.features.driver.touring.mealvouchers.tracker.event

import com.obtador.pookie.core.Event
import com.obtador.pookie.core.EventType

data class TouringMealVouchersTaskValidationActionEvent(
    private val taskName: String,
    private val expectedAmount: Float,
    private val validatedAmount: Float,
    private val validatedMealVouchersDetailsJson: String
) : Event(
    name = "tr_validation_succesful",
    type = EventType.ACTION,
    properties = hashMapOf(
        "order_name" to taskName,
        "category" to "address_view",
        "TR_amount_to_bring_back" to expectedAmount.toString(),
        "TR_amount_received" to validatedAmount.toString(),
        "TR_details_received" to validatedMealVouchersDetailsJson
    )
)
