package com.obtador.delivery.features.statistics.core.interactor

import com.obtador.delivery.features.statistics.core.interactor.model.GetStatisticsResultModel

import io.reactivex.Single

/**
 * Interactor to retrieve driver statistics
 */
interface GetStatisticsInteractor {

    /**
     * Retrieve driver statistics as a mapped [GetStatisticsResultModel]
     * @return a [Single] emitting a [GetStatisticsResultModel]
     */
    operator fun invoke(): Single<GetStatisticsResultModel>
}
