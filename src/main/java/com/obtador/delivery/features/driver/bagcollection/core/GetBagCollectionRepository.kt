package com.obtador.delivery.features.driver.bagcollection.core

import io.reactivex.Single

interface GetBagCollectionRepository {
    /**
     * Emits the tasks to collect with the locally saved collected flags, or an error.
     */
    operator fun invoke(): Single<BagCollectionDataModel>
}
