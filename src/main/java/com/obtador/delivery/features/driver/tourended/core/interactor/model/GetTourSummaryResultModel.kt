/*
 * Outcome of fetching a tour summary: Success carries the data, Failure an optional throwable
 * defaulting to null.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor.model

sealed class GetTourSummaryResultModel {
    data class Success(val tourSummary: TourSummaryModel) : GetTourSummaryResultModel()
    data class Failure(val throwable: Throwable? = null) : GetTourSummaryResultModel()
}
