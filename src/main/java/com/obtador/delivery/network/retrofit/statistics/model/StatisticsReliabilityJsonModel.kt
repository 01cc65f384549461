/*
 * Holds integer values for with and without rain, each with its progress-bar value, plus a
 * rainy-shift count, a per-shift rain award and a threshold.
 */
package com.obtador.delivery.network.retrofit.statistics.model

data class StatisticsReliabilityJsonModel(
    val withRain: Int,
    val withRainProgressBar: Int,
    val withoutRain: Int,
    val withoutRainProgressBar: Int,
    val rainyShiftCount: Int,
    val rainAwardPerRainyShift: Int,
    val threshold: Int
)
