/*
 * Action event for a customer who could not be reached, sending the task name as order_name.
 */
package com.obtador.delivery.tracker.touring

import com.obtador.delivery.tracker.ActionEvent

data class TouringTaskClientNotReachedActionEvent(
    private val taskName: String
) : ActionEvent(
    name = "impossible_customer_reach",
    category = "address_view",
    properties = hashMapOf(
        "order_name" to taskName
    )
)
