/*
 * Failure reasons for loading the whole contact-us list, where DEFAULT is the only one.
 */
package com.obtador.delivery.features.help.contactus.core.interactor.model

enum class ContactUsItemsError {
    DEFAULT
}
