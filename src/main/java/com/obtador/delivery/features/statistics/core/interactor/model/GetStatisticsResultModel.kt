/*
 * Outcome of a statistics lookup: Success carries the statistics, while Failure carries an error
 * reason that is DEFAULT when none is given.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

sealed class GetStatisticsResultModel {

    data class Success(
        val statistics: StatisticsModel
    ) : GetStatisticsResultModel()

    data class Failure(
        val error: GetStatisticsError = GetStatisticsError.DEFAULT
    ) : GetStatisticsResultModel()
}
