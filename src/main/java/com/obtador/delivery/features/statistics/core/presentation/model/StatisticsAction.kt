/*
 * Requests the statistics screen sends its view model: load, retry, show reliability, availability
 * or fidelity details, or open shifts booking. All are payload-free singletons.
 */
package com.obtador.delivery.features.statistics.core.presentation.model

import com.obtador.delivery.features.common.presentation.Action

sealed class StatisticsAction : Action {
    object GetStatistics : StatisticsAction()
    object Retry : StatisticsAction()
    object GetReliabilityDetails : StatisticsAction()
    object GetAvailabilityDetails : StatisticsAction()
    object GetFidelityDetails : StatisticsAction()
    object OpenShiftsBooking : StatisticsAction()
}
