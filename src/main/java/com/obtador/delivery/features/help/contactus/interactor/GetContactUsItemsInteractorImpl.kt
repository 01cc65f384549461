/*
 * Turns the repository's raw contact-us entries into typed items. Each entry's action string picks
 * a web or email mapping. An entry with an unknown action, or one missing a required field,
 * becomes an unknown item carrying a specific error, so one bad entry does not fail the whole
 * list. Any error in the repository stream becomes a single default failure result.
 */
package com.obtador.delivery.features.help.contactus.interactor

import com.obtador.delivery.features.help.contactus.core.interactor.GetContactUsItemsInteractor
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemError
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemModel
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemsError
import com.obtador.delivery.features.help.contactus.core.interactor.model.ContactUsItemsResultModel
import com.obtador.delivery.features.help.contactus.core.repository.GetContactUsItemsRepository
import com.obtador.delivery.features.help.contactus.core.repository.model.ContactUsItemDataModel
import io.reactivex.Single

internal class GetContactUsItemsInteractorImpl(private val repository: GetContactUsItemsRepository) : GetContactUsItemsInteractor {

    companion object {

        private const val EMAIL_ACTION = "email"

        private const val WEB_ACTION = "web"
    }

    /**
     * Each entry is mapped in order, so the item list has the same size and order as the
     * repository list.
     */
    override fun invoke(): Single<ContactUsItemsResultModel> = repository.invoke()
        .map { items ->
            items.map { item ->
                when (item.action) {
                    // Matching is exact and case-sensitive, so an action of "Web" falls through to
                    // the unknown-action branch.
                    WEB_ACTION -> item.toContactUsWebItemModel()
                    EMAIL_ACTION -> item.toContactUsEmailItemModel()
                    else -> ContactUsItemModel.ContactUsUnknownItemModel(
                        error = ContactUsItemError.UnknownAction(action = item.action)
                    )
                }
            }.let { ContactUsItemsResultModel.Success(it) }
        }
        .cast(ContactUsItemsResultModel::class.java)
        .onErrorReturn {
            // This also catches exceptions thrown inside the mapping above. The original cause is
            // dropped and only the default error is reported.
            ContactUsItemsResultModel.Failure(ContactUsItemsError.DEFAULT)
        }

    private fun ContactUsItemDataModel.toContactUsWebItemModel(): ContactUsItemModel = when {
        // isNullOrEmpty rejects null and "" but accepts a blank string such as " ".
        url.isNullOrEmpty() -> {
            ContactUsItemModel.ContactUsUnknownItemModel(error = ContactUsItemError.WebActionMissingUrl)
        }

        else -> {
            ContactUsItemModel.ContactUsWebItemModel(title = title, url = url)
        }
    }

    private fun ContactUsItemDataModel.toContactUsEmailItemModel(): ContactUsItemModel = when {
        // The checks run in order, so an entry missing both to and subject is reported only as
        // EmailActionMissingTo.
        to.isNullOrEmpty() -> {
            ContactUsItemModel.ContactUsUnknownItemModel(error = ContactUsItemError.EmailActionMissingTo)
        }

        subject.isNullOrEmpty() -> {
            ContactUsItemModel.ContactUsUnknownItemModel(error = ContactUsItemError.EmailActionMissingSubject)
        }

        else -> {
            ContactUsItemModel.ContactUsEmailItemModel(title = title, to = to, subject = subject)
        }
    }
}
