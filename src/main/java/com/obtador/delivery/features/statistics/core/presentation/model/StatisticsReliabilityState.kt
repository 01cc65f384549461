/*
 * Reliability section display state: three raindrop flags, two progress values, a bonus percentage
 * and thresholds. Defaults are false, zero or empty, giving a blank starting state.
 */
package com.obtador.delivery.features.statistics.core.presentation.model

data class StatisticsReliabilityState(
    val isFirstRainDropActivated: Boolean = false,
    val isSecondRainDropActivated: Boolean = false,
    val isThirdRainDropActivated: Boolean = false,
    val progressionPercentage: String = "",
    val descriptionAsHtml: String = "",
    val progressFirstValue: Int = 0,
    val progressSecondValue: Int = 0,
    val rainBonusPercentage: Int = 0,
    val thresholds: List<StatisticsThresholdState> = listOf()
)
