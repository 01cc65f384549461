package com.obtador.delivery.features.driver.bagcollection.core

import io.reactivex.Single

interface GetBagsCollectedStatusRepository {
    /**
     * Emits the locally saved collected flags, which may be an empty list.
     */
    operator fun invoke(): Single<List<BagCollectedStatusDataModel>>
}
