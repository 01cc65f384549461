/*
 * Strings the presentation layer can show: one general error message and three call-related
 * failure messages.
 */
package com.obtador.delivery.features.help.home.core.presentation

interface HelpResources {
    val errorMessage: String
    val getDeliveryStandardPhoneNumberError: String
    val openPhoneAppError: String
    val callDeliveryStandardError: String
}
