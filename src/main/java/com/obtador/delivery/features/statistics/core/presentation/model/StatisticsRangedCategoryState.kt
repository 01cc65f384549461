/*
 * Display state of one ranged category; all fields have defaults, so the no-argument constructor
 * gives an empty placeholder with zero progress and no thresholds.
 */
package com.obtador.delivery.features.statistics.core.presentation.model

data class StatisticsRangedCategoryState(
    val categoryTitle: String = "",
    val displayedProgression: String = "",
    val progressValue: Int = 0,
    val progressionColorId: Int = 0,
    val backgroundColorId: Int = 0,
    val thresholds: List<StatisticsThresholdState> = listOf()
)
