/*
 * Loads the drop-off status of every bag from the repository, converts each record to a domain
 * model and groups the records by task name. The result is always emitted as a value. An empty
 * list becomes an EmptyList failure and a repository error becomes a Default failure, so callers
 * can tell a missing list from a failed request.
 */
package com.obtador.delivery.features.driver.touring.core.interactor

import com.obtador.delivery.features.driver.touring.core.interactor.model.BagDroppedOffStatusModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.GetBagsDroppedOffStatusErrorModel
import com.obtador.delivery.features.driver.touring.core.interactor.model.GetBagsDroppedOffStatusResultModel
import com.obtador.delivery.features.driver.touring.core.repository.GetBagsDroppedOffStatusRepository
import com.obtador.delivery.features.driver.touring.core.repository.model.BagDroppedOffStatusDataModel
import io.reactivex.Single
import java.util.stream.Collectors

internal class GetBagsDroppedOffStatusInteractorImpl(
    private val repository: GetBagsDroppedOffStatusRepository
) : GetBagsDroppedOffStatusInteractor {
    override operator fun invoke(): Single<GetBagsDroppedOffStatusResultModel> {
        return repository()
            .map { bags ->
                if (bags.isNotEmpty()) {
                    GetBagsDroppedOffStatusResultModel.Success(
                        bags = bags.toMap()
                    )
                } else {
                    GetBagsDroppedOffStatusResultModel.Failure(
                        error = GetBagsDroppedOffStatusErrorModel.EmptyList
                    )
                }
            }
            .onErrorReturn {
                // Only errors raised before or during the mapping land here, carrying the
                // throwable's message, which may be null.
                GetBagsDroppedOffStatusResultModel.Failure(
                    error = GetBagsDroppedOffStatusErrorModel.Default(message = it.message)
                )
            }
    }

    /**
     * Groups the bags by taskName while keeping their order within each group. For example,
     * [(A,1), (B,1), (A,2)] gives {A: [1, 2], B: [1]}. The order of the task keys in the map is
     * not guaranteed.
     */
    private fun List<BagDroppedOffStatusDataModel>.toMap(): Map<String, List<BagDroppedOffStatusModel>> {
        return map { it.toBagDroppedOffStatusModel() }
            .stream()
            .collect(Collectors.groupingBy { it.taskName })
    }

    /**
     * Copies only the task name, bag position and drop-off flag into the domain model.
     */
    private fun BagDroppedOffStatusDataModel.toBagDroppedOffStatusModel(): BagDroppedOffStatusModel {
        return BagDroppedOffStatusModel(
            taskName,
            bagPosition,
            isDroppedOff
        )
    }
}
