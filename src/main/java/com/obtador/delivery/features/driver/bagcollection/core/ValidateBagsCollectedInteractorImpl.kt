/*
 * Maps the repository's success flag to a result model, and turns stream errors into Failure
 * values so the stream does not end with an error.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import io.reactivex.Observable

class ValidateBagsCollectedInteractorImpl(
    private val repository: ValidateBagsCollectedRepository,
) : ValidateBagsCollectedInteractor {
    override operator fun invoke(): Observable<ValidateBagsCollectedResultModel> =
        repository.bagsCollected()
            .map {
                // A false flag gives Failure with a null message, while an error gives its
                // message, or empty text if it has none.
                if (it.success) ValidateBagsCollectedResultModel.Success
                else ValidateBagsCollectedResultModel.Failure()
            }
            .cast(ValidateBagsCollectedResultModel::class.java)
            .onErrorReturn { ValidateBagsCollectedResultModel.Failure(it.message.orEmpty()) }
}
