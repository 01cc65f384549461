/*
 * Contract for summarizing the tour as a stream of success or failure results.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor

import com.obtador.delivery.features.driver.tourended.core.interactor.model.SummarizeTourResultModel
import io.reactivex.Observable

internal interface SummarizeTourInteractor {
    operator fun invoke(): Observable<SummarizeTourResultModel>
}
