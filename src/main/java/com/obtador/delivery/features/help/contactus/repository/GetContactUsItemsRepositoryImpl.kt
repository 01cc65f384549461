/*
 * Fetches the contact-us entries from the config service and converts each remote model into a
 * data model, copying title, action, to, subject and url field by field. Any failure in the fetch
 * or the conversion reaches subscribers as a GetContactUsItemsException that keeps the original
 * throwable as its cause.
 */
package com.obtador.delivery.features.help.contactus.repository

import com.obtador.delivery.features.help.contactus.core.repository.GetContactUsItemsException
import com.obtador.delivery.features.help.contactus.core.repository.GetContactUsItemsRepository
import com.obtador.delivery.features.help.contactus.core.repository.model.ContactUsItemDataModel
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.config.model.ContactUsItemConfigRemoteModel
import io.reactivex.Single

class GetContactUsItemsRepositoryImpl(
    private val configService: ConfigService
) : GetContactUsItemsRepository {

    override fun invoke(): Single<List<ContactUsItemDataModel>> {
        return configService
            .getContactUsItems()
            .map { it.map { item -> item.toContactUsItemDataModel() } }
            .onErrorResumeNext { Single.error(GetContactUsItemsException(it.message, it)) }
    }

    private fun ContactUsItemConfigRemoteModel.toContactUsItemDataModel(): ContactUsItemDataModel {
        return ContactUsItemDataModel(
            title = title,
            action = action,
            to = to,
            subject = subject,
            url = url
        )
    }
}
