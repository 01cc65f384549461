/*
 * Immutable statistics snapshot that combines level, demand text, shift booking, reliability and
 * two ranged categories; Success results carry it.
 */
package com.obtador.delivery.features.statistics.core.interactor.model

data class StatisticsModel(
    val obtadorDemand: String,
    val level: Int,
    val shiftBooking: ShiftBookingModel,
    val reliability: StatisticsReliabilityModel,
    val availability: StatisticsRangedCategoryModel,
    val fidelity: StatisticsRangedCategoryModel,
)
