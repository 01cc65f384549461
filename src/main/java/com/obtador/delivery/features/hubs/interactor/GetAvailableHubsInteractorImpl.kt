/*
 * Turns the repository's hub list into a Success result sorted by name, or into a Failure whose
 * error code depends on the exception type. Each HubDataModel is copied field by field into a
 * HubModel, and its optional location is converted the same way. Errors are never signalled
 * through the returned Single; the onErrorReturn step turns them into Failure values.
 */
package com.obtador.delivery.features.hubs.interactor

import com.obtador.delivery.features.hubs.core.interactor.GetAvailableHubsInteractor
import com.obtador.delivery.features.hubs.core.interactor.model.GetAvailableHubsError
import com.obtador.delivery.features.hubs.core.interactor.model.GetAvailableHubsResultModel
import com.obtador.delivery.features.hubs.core.interactor.model.HubModel
import com.obtador.delivery.features.hubs.core.interactor.model.LocationPointModel
import com.obtador.delivery.features.hubs.core.repository.GetAvailableHubIdsException
import com.obtador.delivery.features.hubs.core.repository.GetAvailableHubsRepository
import com.obtador.delivery.features.hubs.core.repository.GetHubsException
import com.obtador.delivery.features.hubs.core.repository.model.HubDataModel
import com.obtador.delivery.features.hubs.core.repository.model.LocationPointDataModel
import io.reactivex.Single

class GetAvailableHubsInteractorImpl(
    private val getAvailableHubsRepository: GetAvailableHubsRepository
) : GetAvailableHubsInteractor {

    override operator fun invoke(): Single<GetAvailableHubsResultModel> =
        getAvailableHubsRepository()
            .map { hubs ->
                GetAvailableHubsResultModel.Success(
                    hubs = hubs
                        .map { it.toHubModel() }
                        .sortedWith(compareBy { it.name })
                )
            }
            .cast(GetAvailableHubsResultModel::class.java)
            .onErrorReturn {
                // GetHubsException maps to GET_HUBS and GetAvailableHubIdsException to
                // AVAILABLE_HUB_IDS. Every other throwable maps to DEFAULT.
                GetAvailableHubsResultModel.Failure(
                    error = when (it) {
                        is GetHubsException -> GetAvailableHubsError.GET_HUBS
                        is GetAvailableHubIdsException -> GetAvailableHubsError.AVAILABLE_HUB_IDS
                        else -> GetAvailableHubsError.DEFAULT
                    }
                )
            }

    private fun HubDataModel.toHubModel() =
        HubModel(
            id = id,
            name = name,
            address = address,
            location = location?.toLocationPointModel()
        )

    private fun LocationPointDataModel.toLocationPointModel() =
        LocationPointModel(
            type = type,
            coordinates = coordinates
        )
}
