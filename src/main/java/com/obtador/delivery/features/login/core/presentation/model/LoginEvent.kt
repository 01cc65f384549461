package com.obtador.delivery.features.login.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

/**
 * Dialog texts are passed as plain strings, like those LoginResources returns, and the phone
 * travels with them.
 */
sealed class LoginEvent : Event {
    /**
     * Open Reset Password Dialog with given texts
     *
     * @param dialogTitle The dialog title
     * @param dialogPositiveButton The positive button message
     * @param dialogNegativeButton The negative button message
     * @param phone The user's phone number
     */
    data class OpenResetPasswordDialog(
        val dialogTitle: String,
        val dialogPositiveButton: String,
        val dialogNegativeButton: String,
        val phone: String
    ):LoginEvent()
}
