/*
 * One-off statistics events, each carrying a single ready-made bonus description string, so
 * whoever shows reliability, availability or fidelity details only displays text.
 */
package com.obtador.delivery.features.statistics.core.presentation.model

import com.obtador.delivery.features.common.presentation.Event

sealed class StatisticsEvent : Event {
    data class DisplayReliabilityDetails(val raindropsBonusDescription: String) : StatisticsEvent()
    data class DisplayAvailabilityDetails(val shiftBonusDescription: String) : StatisticsEvent()
    data class DisplayFidelityDetails(val weekBonusDescription: String) : StatisticsEvent()
}
