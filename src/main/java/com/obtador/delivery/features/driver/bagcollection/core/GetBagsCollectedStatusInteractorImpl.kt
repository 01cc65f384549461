/*
 * Wraps the repository of locally saved collected flags in a result type. Each emitted list is
 * mapped model by model to Success, or to Failure(EmptyList) when it is empty. Any repository
 * error becomes Failure(Default) carrying the throwable's message.
 */
package com.obtador.delivery.features.driver.bagcollection.core

import com.obtador.delivery.features.driver.bagcollection.core.model.BagCollectedStatusModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagsCollectedStatusErrorModel
import com.obtador.delivery.features.driver.bagcollection.core.model.GetBagsCollectedStatusResultModel
import io.reactivex.Single

class GetBagsCollectedStatusInteractorImpl(
    private val repository: GetBagsCollectedStatusRepository
) : GetBagsCollectedStatusInteractor {

    /**
     * An empty list gives Failure(EmptyList); repository errors give Failure(Default(message)), so
     * the Single never errors.
     */
    override operator fun invoke(): Single<GetBagsCollectedStatusResultModel> {
        return repository()
            .map { bags ->
                if (bags.isNotEmpty()) {
                    GetBagsCollectedStatusResultModel.Success(bags = bags.map { it.toBagCollectedStatusModel() })
                } else {
                    GetBagsCollectedStatusResultModel.Failure(error = GetBagsCollectedStatusErrorModel.EmptyList)
                }
            }
            .onErrorReturn {
                // Throwable.message can be null, so Default may carry no message.
                GetBagsCollectedStatusResultModel.Failure(
                    error = GetBagsCollectedStatusErrorModel.Default(message = it.message)
                )
            }
    }

    /**
     * The arguments are positional, so their order must follow the BagCollectedStatusModel
     * constructor.
     */
    private fun BagCollectedStatusDataModel.toBagCollectedStatusModel() =
        BagCollectedStatusModel(taskName, bagPosition, isCollected)
}
