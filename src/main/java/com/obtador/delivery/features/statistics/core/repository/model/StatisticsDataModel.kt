/*
 * Aggregates one statistics snapshot: a demand string, an integer level, and nested booking and
 * reliability models plus two ranged-category models that share one type.
 */
package com.obtador.delivery.features.statistics.core.repository.model

data class StatisticsDataModel(
    val obtadorDemand: String,
    val level: Int,
    val shiftBooking: ShiftBookingDataModel,
    val reliability: StatisticsReliabilityDataModel,
    val availability: StatisticsRangedCategoryDataModel,
    val fidelity: StatisticsRangedCategoryDataModel
)
