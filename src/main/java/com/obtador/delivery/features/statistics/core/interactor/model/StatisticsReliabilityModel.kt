/*
 * Reliability figures: progress and rain-related percentages between minValue and maxValue, with a
 * single threshold rather than a list.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

data class StatisticsReliabilityModel(
    val rainDropsCount: Int,
    val progressionPercentage: Int,
    val withRainPercentage: Int,
    val withoutRainPercentage: Int,
    val rainBonusPercentage: Int,
    val minValue: Int,
    val maxValue: Int,
    val threshold: StatisticsThresholdModel,
)
