package com.obtador.delivery.features.driver.tourended.core.repository

import com.obtador.delivery.features.driver.tourended.core.repository.model.SummarizeTourDataModel

import io.reactivex.Observable

/**
 * Summarizes the current tour.
 *
 * @return An observable of [SummarizeTourDataModel].
 */
internal interface SummarizeTourRepository {
    /**
     * Observable may emit zero or several results, unlike a Single.
     */
    fun summarizeTour(): Observable<SummarizeTourDataModel>
}
