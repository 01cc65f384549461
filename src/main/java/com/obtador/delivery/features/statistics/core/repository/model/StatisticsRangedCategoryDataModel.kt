/*
 * Numeric category holding a value, a separate progress-bar value, integer thresholds and a
 * maximum.
 */
package com.obtador.delivery.features.statistics.core.repository.model

data class StatisticsRangedCategoryDataModel(
    val value: Double,
    val valueProgressBar: Double,
    val thresholds: List<Int>,
    val max: Int
)
