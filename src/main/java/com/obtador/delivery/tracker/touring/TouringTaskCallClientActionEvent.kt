/*
 * Customer call action in the address view, sending the task name under the key order_name.
 */
package com.obtador.delivery.tracker.touring

import com.obtador.delivery.tracker.ActionEvent

data class TouringTaskCallClientActionEvent(
    private val taskName: String
) : ActionEvent(
    name = "customer_call",
    category = "address_view",
    properties = hashMapOf(
        "order_name" to taskName
    )
)
