/*
 * One threshold: its level, its value, and whether it has been exceeded.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

data class StatisticsThresholdModel(
    val level: Int,
    val isExceeded: Boolean,
    val value: Int,
)
