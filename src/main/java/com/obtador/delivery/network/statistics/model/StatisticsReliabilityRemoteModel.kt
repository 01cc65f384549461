/*
 * Rain and no-rain figures with progress-bar values, rainy-shift count, per-shift award,
 * threshold.
 */
package com.obtador.delivery.network.statistics.model

data class StatisticsReliabilityRemoteModel(
    val withRain: Int,
    val withRainProgressBar: Int,
    val withoutRain: Int,
    val withoutRainProgressBar: Int,
    val rainyShiftCount: Int,
    val rainAwardPerRainyShift: Int,
    val threshold: Int
)
