/*
 * Immutable display data for one threshold: its start and end values, its current value and
 * formatted text, label visibility flags and an exceeded flag.
 */
package com.obtador.delivery.features.statistics.core.presentation.model

data class StatisticsThresholdState(
	val startValue: Int = 0,
	val endValue: Int = 0,
	val value: Int = 0,
	val formattedValue: String = "",
	val label: String = "",
	val isLabelTextVisible: Boolean = false,
	val isLabelImageVisible: Boolean = false,
	val isExceeded: Boolean = false,
)
