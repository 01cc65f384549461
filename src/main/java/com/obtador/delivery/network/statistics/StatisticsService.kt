/*
 * Declares a single-shot statistics fetch whose success or failure is wrapped in Result.
 */
package com.obtador.delivery.network.statistics

import com.obtador.delivery.network.statistics.model.StatisticsRemoteModel

import io.reactivex.Single

import kotlin.Result

interface StatisticsService {

    fun getStatistics(): Single<Result<StatisticsRemoteModel>>

}
