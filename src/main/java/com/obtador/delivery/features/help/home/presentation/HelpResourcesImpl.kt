/*
 * Supplies the help screen's error texts to code that only knows the HelpResources interface; each
 * property is a getter that calls getString on the given Resources at every access, so no string
 * is cached.
 */
package com.obtador.delivery.features.help.home.presentation

import android.content.res.Resources
import com.obtador.delivery.features.help.R
import com.obtador.delivery.features.help.home.core.presentation.HelpResources

class HelpResourcesImpl(private val resources: Resources) : HelpResources {
    override val errorMessage: String get() = resources.getString(R.string.help_error_message)
    override val openPhoneAppError: String get() = resources.getString(R.string.help_open_phone_app_error)
    override val getDeliveryStandardPhoneNumberError: String get() = resources.getString(R.string.help_get_delivery_standard_phone_number_error)
    override val callDeliveryStandardError: String get() = resources.getString(R.string.help_call_delivery_standard_error)
}
