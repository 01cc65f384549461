/*
 * Loads the FAQ entries as a Single that yields either the items or a failure.
 */
package com.obtador.delivery.features.help.faq.core.interactor

import com.obtador.delivery.features.help.faq.core.interactor.model.GetFaqResultModel
import io.reactivex.Single

interface GetFaqInteractor {
    operator fun invoke(): Single<GetFaqResultModel>
}
