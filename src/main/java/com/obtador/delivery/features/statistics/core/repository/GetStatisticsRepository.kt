/*
 * Statistics source callable as repository(); the Single emits one StatisticsDataModel or an
 * error.
 */
package com.obtador.delivery.features.statistics.core.repository

import com.obtador.delivery.features.statistics.core.repository.model.StatisticsDataModel
import io.reactivex.Single

interface GetStatisticsRepository {

    operator fun invoke(): Single<StatisticsDataModel>
}
