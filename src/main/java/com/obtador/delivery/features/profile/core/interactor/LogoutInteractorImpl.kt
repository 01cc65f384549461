/*
 * Runs the logout repository call and reports its outcome as a LogoutResultModel.
 */
package com.obtador.delivery.features.profile.core.interactor

import com.obtador.delivery.features.profile.core.interactor.model.LogoutError
import com.obtador.delivery.features.profile.core.interactor.model.LogoutResultModel
import com.obtador.delivery.features.profile.core.repository.LogoutRepository

class LogoutInteractorImpl(private val repository: LogoutRepository) : LogoutInteractor {
    /**
     * Completion maps to Success, and any error, whatever its cause, becomes Failure with DEFAULT.
     */
    override operator fun invoke() =
        repository()
            .toSingle { LogoutResultModel.Success }
            .cast(LogoutResultModel::class.java)
            .onErrorReturn { LogoutResultModel.Failure(error = LogoutError.DEFAULT) }
}
