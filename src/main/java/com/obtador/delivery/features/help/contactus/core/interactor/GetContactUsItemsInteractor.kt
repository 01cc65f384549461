/*
 * Contract for loading the contact-us items, delivered through one Single as a success or failure
 * result.
 */
package com.obtador.delivery.features.help.contactus.core.interactor

import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemsResultModel
import io.reactivex.Single

interface GetContactUsItemsInteractor {

    operator fun invoke(): Single<ContactUsItemsResultModel>

}
