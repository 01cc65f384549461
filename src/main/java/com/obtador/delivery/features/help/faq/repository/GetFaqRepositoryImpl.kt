/*
 * Fetches FAQ entries from the remote service and turns each one into a data model holding only
 * its title and details. A failed fetch reaches subscribers as GetFaqException.
 */
package com.obtador.delivery.features.help.faq.repository

import com.obtador.delivery.features.help.faq.core.repository.GetFaqException
import com.obtador.delivery.features.help.faq.core.repository.GetFaqRepository
import com.obtador.delivery.features.help.faq.core.repository.model.FaqDataModel
import com.obtador.delivery.network.faq.FaqService
import com.obtador.delivery.network.faq.model.FaqRemoteModel

import io.reactivex.Single

class GetFaqRepositoryImpl(private val service: FaqService) : GetFaqRepository {

    override fun invoke(): Single<List<FaqDataModel>> {
        return service.getFaq()
            .onErrorResumeNext { Single.error(GetFaqException(it.message, it)) }
            .map { items -> items.map { it.toFaqDataModel() } }
    }

    private fun FaqRemoteModel.toFaqDataModel(): FaqDataModel {
        return FaqDataModel(
            title = title,
            details = details
        )
    }
}
