/*
 * Order failure event in the address view with the task name and the reason.
 */
package com.obtador.delivery.tracker.touring

import com.obtador.delivery.tracker.ActionEvent

data class TouringTaskCancellationActionEvent(
    private val taskName: String, private val reason: String, private val details: String?
) : ActionEvent(
    name = "order_fail",
    category = "address_view",
    properties = hashMapOf(
        "order_name" to taskName, "failure_reason" to reason
    ).apply {
        /**
         * The failure_details key is added only when details is non-null; otherwise it is absent.
         */
        if (details != null) {
            put("failure_details", details)
        }
    }
)
