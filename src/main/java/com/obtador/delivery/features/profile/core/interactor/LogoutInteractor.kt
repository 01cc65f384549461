/*
 * Contract for logging out, with the outcome reported as a single result value.
 */
package com.obtador.delivery.features.profile.core.interactor

import com.obtador.delivery.features.profile.core.interactor.model.LogoutResultModel
import io.reactivex.Single

interface LogoutInteractor {
    operator fun invoke(): Single<LogoutResultModel>
}
