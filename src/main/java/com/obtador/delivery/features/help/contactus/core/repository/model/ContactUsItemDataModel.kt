/*
 * Raw contact-us entry: a title and action, plus nullable to, subject and url values.
 */
package com.obtador.delivery.features.help.contactus.core.repository.model

data class ContactUsItemDataModel(
  val title: String,
  val action: String,
  val to: String?,
  val subject: String?,
  val url: String?
)
