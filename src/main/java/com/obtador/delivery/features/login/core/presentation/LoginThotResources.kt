package com.obtador.delivery.features.login.core.presentation

/** Thot messages used by the login view model */
interface LoginThotResources {

    /** Get login error message */
    fun loginError(code: String): String

    /** Get saving messaging token error message */
    fun saveMessagingTokenError(reason: String): String

    /** Get getting country codes error message */
    fun gettingCountryCodesError(code: String, message: String): String

    /** Get reset password error message */
    fun resetPasswordError(code: String): String
}
