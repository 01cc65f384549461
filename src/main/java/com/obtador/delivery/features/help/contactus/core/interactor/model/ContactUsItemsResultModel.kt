/*
 * Outcome of loading the contact-us items: either the item list, which may contain unknown
 * entries, or a list-level error.
 */
package com.obtador.delivery.features.help.contactus.core.interactor.model

sealed class ContactUsItemsResultModel {

    data class Success(
        val items: List<ContactUsItemModel>
    ): ContactUsItemsResultModel()

    data class Failure(
        val error: ContactUsItemsError
    ): ContactUsItemsResultModel()

}
