/*
 * Groups statistics values: a demand string, an integer level, and nested models for shift
 * booking, reliability, availability and fidelity.
 */
package com.obtador.delivery.network.statistics.model

import androidx.annotation.Keep

@Keep
data class StatisticsRemoteModel (
        val obtadorDemand: String,
        val level: Int,
        val shiftBooking: ShiftBookingRemoteModel,
        val reliability: StatisticsReliabilityRemoteModel,
        val availability: StatisticsRangedCategoryRemoteModel,
        val fidelity: StatisticsRangedCategoryRemoteModel
)
