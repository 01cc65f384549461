package com.obtador.delivery.features.login.core.presentation

/** Resources used by the login view model */
interface LoginResources {

    /** Get the generic error message */
    val errorGeneric: String

    /** Get the unknown error message */
    val errorUnknown: String

    /** Get the wrong credentials error message */
    val errorWrongCredentials: String

    /** Get the reset password error message */
    val errorResetPassword: String

    /** Get the reset password rate limit error message */
    val errorResetPasswordRateLimit: String

    /** Get success message for reset password **/
    val successMessageResetPassword: String

    /** Get the title for reset password dialog **/
    val resetPasswordDialogTitle: String

    /** Get the positive button label reset password dialog **/
    val resetPasswordDialogPositiveButton: String

    /** Get the negative button label reset password dialog **/
    val resetPasswordDialogNegativeButton: String

    /** Format a country code for display */
    fun formattedCountryCode(phoneCode: String, unicode: String): String
}
