/*
 * Turns the repository's FAQ list into a result type, so callers get a value instead of a Single
 * error. A successful list becomes Success, with each entry copied field by field into FaqModel.
 * Any upstream error becomes Failure carrying the DEFAULT error.
 */
package com.obtador.delivery.features.help.faq.interactor

import com.obtador.delivery.features.help.faq.core.interactor.GetFaqInteractor
import com.obtador.delivery.features.help.faq.core.interactor.model.FaqModel
import com.obtador.delivery.features.help.faq.core.interactor.model.GetFaqError
import com.obtador.delivery.features.help.faq.core.interactor.model.GetFaqResultModel
import com.obtador.delivery.features.help.faq.core.repository.GetFaqRepository
import com.obtador.delivery.features.help.faq.core.repository.model.FaqDataModel

import io.reactivex.Single

class GetFaqInteractorImpl(
    private val repository: GetFaqRepository
) : GetFaqInteractor {

    /**
     * The cast widens the Success stream to GetFaqResultModel so that onErrorReturn can emit a
     * Failure. For example, an empty repository list yields Success with an empty items list.
     */
    override operator fun invoke(): Single<GetFaqResultModel> = repository()
        .map { items ->
            GetFaqResultModel.Success(
                items = items.map { it.toFaqModel() }
            )
        }
        .cast(GetFaqResultModel::class.java)
        .onErrorReturn { GetFaqResultModel.Failure(GetFaqError.DEFAULT) }

    private fun FaqDataModel.toFaqModel(): FaqModel =
        FaqModel(
            title = this.title,
            details = this.details
        )
}
