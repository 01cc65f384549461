package com.obtador.delivery.features.login.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

/**
 * Only Log carries a country code index; Verify has phone and password only. RequestResetPassword
 * and ResetPassword both carry just the phone.
 */
sealed class LoginAction : Action {
    /** Ask to get the list of available country codes */
    object GetCountryCodes: LoginAction()

    /**
     * Ask to log the user
     *
     * @param phone The user's phone number
     * @param password The user's password
     * @param countryCodeIndex The selected country code index
     */
    data class Log(
        val phone: String,
        val password: String,
        val countryCodeIndex: Int
    ) : LoginAction()

    /**
     * Ask to verify phone
     */
    data class Verify(
        val phone: String,
        val password: String
    ) : LoginAction()

    /** Ask to request a reset of the user's password */
    data class RequestResetPassword(
        val phone: String
    ) : LoginAction()

    /** Ask to reset the user's password */
    data class ResetPassword(
        val phone: String
    ) : LoginAction()
}
