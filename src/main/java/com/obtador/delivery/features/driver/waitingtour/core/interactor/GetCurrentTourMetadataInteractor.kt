/*
 * Contract for loading the current tour's metadata as a Single holding an assigned, unassigned or
 * failed result.
 */
package com.obtador.delivery.features.driver.waitingtour.core.interactor

import com.obtador.delivery.features.driver.waitingtour.core.interactor.model.CurrentTourMetadataResultModel
import io.reactivex.Single

interface GetCurrentTourMetadataInteractor {
    operator fun invoke(): Single<CurrentTourMetadataResultModel>
}
