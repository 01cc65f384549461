/*
 * Summarizes the tour through the repository, mapping each emitted data model to Success when its
 * success flag is set and to Failure otherwise. A stream error ends in a single Failure carrying
 * the error's message, or an empty string when there is none.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor

import com.obtador.delivery.features.driver.tourended.core.interactor.model.SummarizeTourResultModel
import com.obtador.delivery.features.driver.tourended.core.repository.SummarizeTourRepository
import com.obtador.delivery.features.driver.tourended.core.repository.model.SummarizeTourDataModel
import io.reactivex.Observable

internal class SummarizeTourInteractorImpl(
    private val repository: SummarizeTourRepository
) : SummarizeTourInteractor {

    override fun invoke(): Observable<SummarizeTourResultModel> {
        return repository.summarizeTour()
            .map<SummarizeTourResultModel> { it.toResultModel() }
            .onErrorReturn { SummarizeTourResultModel.Failure(message = it.message ?: "") }

    }

    private fun SummarizeTourDataModel.toResultModel(): SummarizeTourResultModel {
        // This Failure uses its default arguments, unlike the error path, which passes a message.
        return if (success) SummarizeTourResultModel.Success else SummarizeTourResultModel.Failure()
    }
}
