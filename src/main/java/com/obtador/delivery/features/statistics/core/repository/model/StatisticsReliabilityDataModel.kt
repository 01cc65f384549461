/*
 * Reliability figures with and without rain, each with a progress-bar counterpart, plus a
 * rainy-shift count, a per-shift award and a threshold.
 */
package com.obtador.delivery.features.statistics.core.repository.model

data class StatisticsReliabilityDataModel(
    val withRain: Int,
    val withRainProgressBar: Int,
    val withoutRain: Int,
    val withoutRainProgressBar: Int,
    val rainyShiftCount: Int,
    val rainAwardPerRainyShift: Int,
    val threshold: Int
)
