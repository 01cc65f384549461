package com.obtador.delivery.features.driver.tourended.core.repository

import com.obtador.delivery.features.driver.tourended.core.repository.model.GetTourSummaryDataModel

import io.reactivex.Single

/**
 * Returns all info required to display the tour summary.
 *
 * @return A single that will emit the [GetTourSummaryDataModel] once the tour summary has been loaded.
 */
internal interface GetTourSummaryRepository {
    /**
     * Single emits exactly one summary or an error, never an empty result.
     */
    operator fun invoke(): Single<GetTourSummaryDataModel>
}
