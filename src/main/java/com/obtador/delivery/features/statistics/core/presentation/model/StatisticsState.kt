/*
 * Immutable snapshot of the statistics screen that implements the shared State type. It holds the
 * level and demand texts, the reliability, availability and fidelity sections with their own
 * visibility flags, the shift-booking text and button flags, and the loading and error fields.
 */
package com.obtador.delivery.features.statistics.core.presentation.model

import com.obtador.delivery.features.common.presentation.State

/**
 * The default instance shows nothing: every text is empty and every flag is false.
 */
data class StatisticsState(
	val level: String = "",
	val demand: String = "",
	val isHeaderVisible: Boolean = false,
	val isEmptyTextVisible: Boolean = false,
	val isReliabilityVisible: Boolean = false,
	val isAvailabilityVisible: Boolean = false,
	val isFidelityVisible: Boolean = false,
	val reliability: StatisticsReliabilityState = StatisticsReliabilityState(),
	val availability: StatisticsRangedCategoryState = StatisticsRangedCategoryState(),
	val fidelity: StatisticsRangedCategoryState = StatisticsRangedCategoryState(),
	val shiftsBookingText: String = "",
	val isShiftsBookingTextVisible: Boolean = false,
	val isShiftsBookingButtonVisible: Boolean = false,
	val isLoading: Boolean = false,
	val error: String = "",
) : State
