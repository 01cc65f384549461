/*
 * Immutable snapshot of the tour-ended presentation: visibility, loading and enabled flags,
 * delivery counts and an error text.
 */
package com.obtador.delivery.features.driver.tourended.core.presentation

import com.obtador.delivery.features.common.presentation.State

/**
 * Counts are held as Strings, already in display form. Every field defaults to false or empty, and
 * that is the state the view model starts from.
 */
data class DriverTourEndedState(
    val isTourSummaryVisible : Boolean = false,
    val isTourSummarized : Boolean = false,
    val isSummarizeTourLoading : Boolean = false,
    val isSummarizeTourEnabled : Boolean = false,
    val addressesDeliveredCount : String = "",
    val ordersDeliveredCount : String = "",
    val ordersFailedCount : String = "",
    val mealVouchersToReturnCount : String = "",
    val isLoadingVisible : Boolean = false,
    val isLoadingErrorVisible : Boolean = false,
    val isRetryButtonLoading : Boolean = false,
    val isRetryButtonEnabled : Boolean = false,
    val error : String = ""
) : State
