/*
 * Reasons one contact-us item can't be used: a web action without a URL, an email action without a
 * recipient or subject, or an unrecognised action name.
 */
package com.obtador.delivery.features.help.contactus.core.interactor.model

sealed class ContactUsItemError {

    object WebActionMissingUrl: ContactUsItemError()
    object EmailActionMissingTo: ContactUsItemError()
    object EmailActionMissingSubject: ContactUsItemError()
    data class UnknownAction(val action: String): ContactUsItemError()

}
