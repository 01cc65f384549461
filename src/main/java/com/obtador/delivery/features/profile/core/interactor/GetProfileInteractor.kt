/*
 * Contract for loading the current profile, delivered as a single result value.
 */
package com.obtador.delivery.features.profile.core.interactor

import com.obtador.delivery.features.profile.core.interactor.model.GetProfileResultModel
import io.reactivex.Single

interface GetProfileInteractor {
    operator fun invoke(): Single<GetProfileResultModel>
}
