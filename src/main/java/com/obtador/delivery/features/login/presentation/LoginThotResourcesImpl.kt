/*
 * Builds the LoginThotResources error texts by filling a reason, an error code or a code plus
 * message into formatted string resources, reading the template again on each call.
 */
package com.obtador.delivery.features.login.presentation

import android.content.res.Resources
import com.obtador.delivery.features.login.R
import com.obtador.delivery.features.login.core.presentation.LoginThotResources

class LoginThotResourcesImpl(private val resources: Resources) : LoginThotResources {
  override fun saveMessagingTokenError(reason: String): String =
    String.format(resources.getString(R.string.thot_save_messaging_token_error), reason)

  override fun loginError(code: String): String =
    String.format(resources.getString(R.string.thot_login_error), code)

  override fun resetPasswordError(code: String): String =
    String.format(resources.getString(R.string.thot_reset_password_error), code)

  /**
   * The code fills the template's first placeholder and the message fills the second.
   */
  override fun gettingCountryCodesError(code: String, message: String): String {
    return String.format(
      resources.getString(R.string.thot_getting_country_code_error),
      code,
      message
    )
  }
}
