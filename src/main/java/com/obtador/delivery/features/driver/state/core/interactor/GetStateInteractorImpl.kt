/*
 * Turns the repository's raw state into a typed result, and turns any error into a Failure value
 * so the returned Single does not error.
 */
package com.obtador.delivery.features.driver.state.core.interactor

import com.obtador.delivery.features.driver.state.core.interactor.model.StateModel
import com.obtador.delivery.features.driver.state.core.interactor.model.StateResultModel
import com.obtador.delivery.features.driver.state.core.repository.GetStateRepository

import io.reactivex.Single

class GetStateInteractorImpl(
        private val repository: GetStateRepository
) : GetStateInteractor {

    override fun invoke(): Single<StateResultModel> =
            repository.invoke()
                    .map {
                        // valueOf throws on an unknown name, and onErrorReturn then gives Failure.
                        // Seconds become milliseconds, so 30 gives 30000.
                        StateResultModel.Success(
                                state = StateModel.valueOf(it.state),
                                thresholdInMillis = it.thresholdInSecond * 1000L
                        )
                    }
                    .cast(StateResultModel::class.java)
                    .onErrorReturn { StateResultModel.Failure() }

}
