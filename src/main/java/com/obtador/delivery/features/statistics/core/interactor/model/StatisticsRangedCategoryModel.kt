/*
 * Progress for one category between minValue and maxValue, plus its thresholds; StatisticsModel
 * uses it for both availability and fidelity.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

data class StatisticsRangedCategoryModel(
    val progression: Double,
    val progressionPercentage: Int,
    val minValue: Int,
    val maxValue: Int,
    val thresholds: List<StatisticsThresholdModel>,
)
