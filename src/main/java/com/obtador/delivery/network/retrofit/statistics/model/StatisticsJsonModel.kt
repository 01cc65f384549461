/*
 * Groups a demand string and a level with the booking, reliability, availability and fidelity
 * models into one immutable value.
 */
package com.obtador.delivery.network.retrofit.statistics.model

data class StatisticsJsonModel(
    val obtadorDemand: String,
    val level: Int,
    val shiftBooking: ShiftBookingJsonModel,
    val reliability: StatisticsReliabilityJsonModel,
    val availability: StatisticsRangedCategoryJsonModel,
    val fidelity: StatisticsRangedCategoryJsonModel
)
