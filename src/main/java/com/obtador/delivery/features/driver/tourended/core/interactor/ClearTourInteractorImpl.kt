/*
 * Clears the tour through the repository, turning completion into Success and any error into
 * Failure carrying the error's message, so the returned Single does not fail.
 */
package com.obtador.delivery.features.driver.tourended.core.interactor

import com.obtador.delivery.features.driver.tourended.core.interactor.model.ClearTourResultModel
import com.obtador.delivery.features.driver.tourended.core.repository.ClearTourRepository
import io.reactivex.Single

internal class ClearTourInteractorImpl(private val repository: ClearTourRepository) : ClearTourInteractor {
    override fun invoke(): Single<ClearTourResultModel> {
        return repository.invoke()
            .toSingle { ClearTourResultModel.Success as ClearTourResultModel }
            .onErrorReturn { ClearTourResultModel.Failure(it.message) }
    }
}
