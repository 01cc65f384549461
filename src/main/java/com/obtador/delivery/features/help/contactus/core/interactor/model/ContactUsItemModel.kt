/*
 * Contact-us entries: a web link with its URL, an email with recipient and subject, or an unknown
 * entry that carries the ContactUsItemError explaining why it couldn't be built.
 */
package com.obtador.delivery.features.help.contactus.core.interactor.model

sealed class ContactUsItemModel {

    data class ContactUsWebItemModel(
        val title: String,
        val url: String
    ): ContactUsItemModel()

    data class ContactUsEmailItemModel(
        val title: String,
        val to: String,
        val subject: String
    ): ContactUsItemModel()

    data class ContactUsUnknownItemModel(
        val error: ContactUsItemError
    ): ContactUsItemModel()

}
