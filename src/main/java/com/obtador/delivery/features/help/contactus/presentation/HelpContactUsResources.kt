/*
 * Supplies user-facing text for contact-us errors. unknownAction builds its message around the
 * unrecognised action string.
 */
package com.obtador.delivery.features.help.contactus.presentation

internal interface HelpContactUsResources {

    val emailActionMissingSubjectError: String

    val emailActionMissingToError: String

    val webActionMissingUrlError: String

    val getItemsError: String

    val getDriverIdError: String

    val invalidSelectedItemError: String

    val openingEmailAppError: String

    val openingInternetAppError: String

    fun unknownAction(action: String): String
}
