/*
 * Reports a tour as summarized for the current driver and emits whether the service confirmed the
 * notification. A failed call result is turned into false. An error in the stream itself becomes
 * SummarizeTourException.
 */
package com.obtador.delivery.features.driver.tourended.repository

import com.obtador.delivery.features.driver.tourended.core.repository.SummarizeTourException
import com.obtador.delivery.features.driver.tourended.core.repository.SummarizeTourRepository
import com.obtador.delivery.features.driver.tourended.core.repository.model.SummarizeTourDataModel
import com.obtador.delivery.network.worker.WorkerService
import com.obtador.delivery.storage.worker.DriverStorage

import io.reactivex.Observable

internal class SummarizeTourRepositoryImpl(
    private val driverStorage: DriverStorage,
    private val workerService: WorkerService
) : SummarizeTourRepository {
    override fun summarizeTour(): Observable<SummarizeTourDataModel> =
        driverStorage.getCurrentDriver()
            .flatMap { workerService.putTourSummarized(it.id) }
            .map {
                // A failed Result, or a null value, becomes SummarizeTourDataModel(false) instead
                // of an error.
                it.getOrNull()?.let { isSummaryNotified ->
                    SummarizeTourDataModel(isSummaryNotified)
                } ?: SummarizeTourDataModel(false)
            }
            .onErrorResumeNext(Observable.error(SummarizeTourException()))
}
