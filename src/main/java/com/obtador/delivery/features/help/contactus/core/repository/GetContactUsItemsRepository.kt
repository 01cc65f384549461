/*
 * Source of contact-us items, called directly via invoke and emitting the whole list once through
 * a Single.
 */
package com.obtador.delivery.features.help.contactus.core.repository

import com.obtador.delivery.features.help.contactus.core.repository.model.ContactUsItemDataModel
import io.reactivex.Single

interface GetContactUsItemsRepository {
  operator fun invoke(): Single<List<ContactUsItemDataModel>>
}
