/*
 * Fetches tour metadata as a Maybe; the interactor reads an empty completion as no assigned tour.
 */
package com.obtador.delivery.features.driver.waitingtour.core.repository

import com.obtador.delivery.features.driver.waitingtour.core.repository.model.CurrentTourMetadataDataModel
import io.reactivex.Maybe

internal interface GetCurrentTourMetadataRepository {

    operator fun invoke(): Maybe<CurrentTourMetadataDataModel>
}
