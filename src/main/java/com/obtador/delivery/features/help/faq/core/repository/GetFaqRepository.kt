/*
 * Contract for fetching the raw FAQ list as an RxJava Single, called like a function.
 */
package com.obtador.delivery.features.help.faq.core.repository

import com.obtador.delivery.features.help.faq.core.repository.model.FaqDataModel

import io.reactivex.Single

interface GetFaqRepository {
    operator fun invoke(): Single<List<FaqDataModel>>
}
