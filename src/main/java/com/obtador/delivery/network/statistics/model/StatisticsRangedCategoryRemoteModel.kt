/*
 * A value with its progress-bar value, integer thresholds and maximum.
 */
package com.obtador.delivery.network.statistics.model

data class StatisticsRangedCategoryRemoteModel(
    val value: Double,
    val valueProgressBar: Double,
    val thresholds: List<Int>,
    val max: Int
)
