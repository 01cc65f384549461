/*
 * Supplies the login screen's texts from Android string resources through the LoginResources
 * interface. Every property is a custom getter, so each read looks the string up again in the held
 * Resources rather than caching it.
 */
package com.obtador.delivery.features.login.presentation

import android.content.res.Resources
import com.obtador.delivery.features.login.R
import com.obtador.delivery.features.login.core.presentation.LoginResources

class LoginResourcesImpl(private val resources: Resources) : LoginResources {
  override val errorWrongCredentials: String
    get() = resources.getString(R.string.error_wrong_credentials)
  override val errorGeneric: String
    get() = resources.getString(R.string.error)
  override val errorUnknown: String
    get() = resources.getString(R.string.error_unknown)
  override val resetPasswordDialogTitle: String
    get() = resources.getString(R.string.login_reset_password_dialog_title)
  override val resetPasswordDialogPositiveButton: String
    get() = resources.getString(R.string.login_reset_password_dialog_positive_button)
  override val resetPasswordDialogNegativeButton: String
    get() = resources.getString(R.string.login_reset_password_dialog_negative_button)
  override val successMessageResetPassword: String
    get() = resources.getString(R.string.login_reset_password_success)
  override val errorResetPassword: String
    get() = resources.getString(R.string.login_reset_password_error)
  override val errorResetPasswordRateLimit: String
    get() = resources.getString(R.string.login_reset_password_rate_limit_error)

  /**
   * The template gets unicode first and phoneCode second, so its first placeholder shows the
   * unicode text and its second the phone code; swapping the two arguments swaps them on screen.
   */
  override fun formattedCountryCode(phoneCode: String, unicode: String): String =
    String.format(
      resources.getString(R.string.login_phone_number_country_code_format),
      unicode,
      phoneCode
    )
}
