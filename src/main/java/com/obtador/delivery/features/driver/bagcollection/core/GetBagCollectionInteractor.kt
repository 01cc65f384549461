/*
 * Invoked like a function, it returns an RxJava Single that emits one GetBagCollectionResultModel
 * or an error.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagCollectionResultModel

import io.reactivex.Single

interface GetBagCollectionInteractor {

    operator fun invoke(): Single<GetBagCollectionResultModel>
}
