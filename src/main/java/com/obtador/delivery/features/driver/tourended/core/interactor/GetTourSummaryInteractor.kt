/*
 * Contract for loading the ended tour's summary, with failures delivered as values.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor

import com.obtador.delivery.features.driver.tourended.core.interactor.model.GetTourSummaryResultModel
import io.reactivex.Single

internal interface GetTourSummaryInteractor {
    operator fun invoke(): Single<GetTourSummaryResultModel>
}
