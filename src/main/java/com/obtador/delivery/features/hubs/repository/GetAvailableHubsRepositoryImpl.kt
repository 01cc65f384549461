/*
 * Builds the list of hubs that the hub service returns and that the config service also lists as
 * available. The two requests are zipped, so the result waits for both and fails if either one
 * fails. The mapped hubs are then filtered by the available ids. Every error is turned into one of
 * the repository's own exception types, with the original kept as its cause.
 */
package com.obtador.delivery.features.hubs.repository

import com.obtador.delivery.features.hubs.core.repository.GetAvailableHubIdsException
import com.obtador.delivery.features.hubs.core.repository.GetAvailableHubsRepository
import com.obtador.delivery.features.hubs.core.repository.GetHubsException
import com.obtador.delivery.features.hubs.core.repository.model.HubDataModel
import com.obtador.delivery.features.hubs.core.repository.model.LocationPointDataModel
import com.obtador.delivery.network.config.AvailableHubIdsException
import com.obtador.delivery.network.config.ConfigService
import com.obtador.delivery.network.hubs.HubService
import com.obtador.delivery.network.hubs.HubServiceException
import com.obtador.delivery.network.hubs.model.HubRemoteModel
import com.obtador.delivery.network.hubs.model.LocationPointRemoteModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetAvailableHubsRepositoryImpl(
    private val hubService: HubService,
    private val configService: ConfigService
) : GetAvailableHubsRepository {

    /**
     * A failed result from getHubs is turned into a stream error, so it goes through the same
     * exception mapping as thrown errors; any error type not matched below is reported as
     * GetHubsException.
     */
    override fun invoke(): Single<List<HubDataModel>> {
        // The filter keeps the order of the hub service's list: hubs with ids 1, 2 and 3 and
        // available ids [3, 1] give hubs 1 and 3, and hubs with no matching id are dropped.
        return Single.zip(
            hubService.getHubs().flatMap { result ->
                result.fold(
                    onSuccess = {
                        Single.just(it.map { remoteModel ->
                            remoteModel.toHubDataModel()
                        })
                    },
                    onFailure = {
                        Single.error(it)
                    }
                )
            },
            configService.getAvailableHubIds(),
            BiFunction { hubs: List<HubDataModel>, availableHubIds: List<Int> ->
                hubs.filter { availableHubIds.contains(it.id) }
            }
        ).onErrorResumeNext { throwable ->
            Single.error(
                when (throwable) {
                    is HubServiceException -> GetHubsException(throwable.code, throwable)
                    is AvailableHubIdsException -> GetAvailableHubIdsException(
                        throwable.message,
                        throwable
                    )
                    else -> GetHubsException(throwable.message, throwable)
                }
            )
        }
    }

    /**
     * The location is optional and stays null when the remote model has none.
     */
    private fun HubRemoteModel.toHubDataModel() = HubDataModel(
        id,
        name,
        address,
        location?.toLocationPointDataModel()
    )

    private fun LocationPointRemoteModel.toLocationPointDataModel() = LocationPointDataModel(
        type,
        coordinates
    )
}
