package com.obtador.delivery.features.login.core.presentation

/** Resources used by the login view model */
interface LoginResources {

    /** Get the generic error message */
    fun getErrorGeneric(): String

    /** Get the unknown error message */
    fun getErrorUnknown(): String

    /** Get the wrong credentials error message */
    fun getErrorWrongCredentials(): String

    /** Get the reset password error message */
    fun getErrorResetPassword(): String

    /** Get the reset password rate limit error message */
    fun getErrorResetPasswordRateLimit(): String

    /** Get success message for reset password **/
    fun getSuccessMessageResetPassword(): String

    /** Get the title for reset password dialog **/
    fun getResetPasswordDialogTitle(): String

    /** Get the positive button label reset password dialog **/
    fun getResetPasswordDialogPositiveButton(): String

    /** Get the negative button label reset password dialog **/
    fun getResetPasswordDialogNegativeButton(): String

    /** Format a country code for display */
    fun formattedCountryCode(phoneCode: String, unicode: String): String
}
