/*
 * Immutable record where title and action are always present, while to, subject and url may be
 * null.
 */
package com.obtador.delivery.network.config.model

data class ContactUsItemConfigRemoteModel(
    val title: String,
    val action: String,
    val to: String?,
    val subject: String?,
    val url: String?
)
