/*
 * Records a successful login as an action event carrying its timestamp as text.
 */
package com.obtador.delivery.tracker.login

import com.obtador.delivery.tracker.ActionEvent

data class LoginSuccessEvent(
    val timestamp: Long
) : ActionEvent(
    name = "login_success",
    category = "login",
    properties = hashMapOf(
        "timestamp" to timestamp.toString()
    )
)
