/*
 * Holds a Double value and its progress-bar value, with integer thresholds and an integer max.
 */
package com.obtador.delivery.network.retrofit.statistics.model

data class StatisticsRangedCategoryJsonModel(
    val value: Double,
    val valueProgressBar: Double,
    val thresholds: List<Int>,
    val max: Int
)
