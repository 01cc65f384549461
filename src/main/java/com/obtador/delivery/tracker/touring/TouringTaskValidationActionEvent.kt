/*
 * Order validation event in the address view, sending the task name and an optional eta.
 */
package com.obtador.delivery.tracker.touring

import com.obtador.delivery.tracker.ActionEvent

data class TouringTaskValidationActionEvent(
    private val taskName: String, private val eta: String?
) : ActionEvent(
    name = "order_validation",
    category = "address_view",
    properties = hashMapOf(
        "order_name" to taskName
    ).apply {
        /**
         * The eta key appears only when eta is non-null.
         */
        if (eta != null) {
            put("eta", eta)
        }
    }
)
